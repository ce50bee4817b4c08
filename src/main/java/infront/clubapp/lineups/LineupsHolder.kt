/*
 * Exposes the current soccer match as LiveData for lineup screens.
 */
package infront.clubapp.lineups

import androidx.lifecycle.LiveData

import com.galvimex.domainmodels.soccer.SoccerMatchEntity

interface LineupsHolder {
    val match: LiveData<SoccerMatchEntity>
}
