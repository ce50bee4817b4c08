/*
 * Backs the match holder with one MutableLiveData that starts with no value.
 */
package infront.clubapp.matchcenter

import androidx.lifecycle.MutableLiveData

import com.galvimex.domainmodels.soccer.SoccerMatchEntity

internal class MatchCenterMatchHolderImpl : MatchCenterMatchHolder {
    override val match = MutableLiveData<SoccerMatchEntity>()
}
