/*
 * Exposes a soccer match as observable LiveData to its holders.
 */
package infront.clubapp.livetext

import androidx.lifecycle.LiveData
import com.galvimex.domainmodels.soccer.SoccerMatchEntity

interface LiveTextMatchHolder {

    val match: LiveData<SoccerMatchEntity>

}
