package infront.clubapp.matchcenter

import androidx.lifecycle.MutableLiveData

import com.galvimex.domainmodels.soccer.SoccerMatchEntity

import infront.clubapp.lineups.LineupsHolder
import infront.clubapp.livetext.LiveTextMatchHolder

/**
 * Joins the lineups and live-text holder contracts and narrows the shared match to
 * MutableLiveData, so the match center can publish one match to both.
 */
interface MatchCenterMatchHolder : LineupsHolder, LiveTextMatchHolder {
    override val match: MutableLiveData<SoccerMatchEntity>
}
