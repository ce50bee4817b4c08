/*
 * Represents a player's match events as a sealed hierarchy of data classes, each holding its event
 * time, so an exhaustive when over PlayerEvent needs no else branch.
 */
package infront.clubapp.lineups.views

import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity

sealed class PlayerEvent {
    abstract val time : SoccerEventTimeEntity

    data class YellowCard(override val time : SoccerEventTimeEntity) : PlayerEvent()
    data class SecondYellowCard(override val time : SoccerEventTimeEntity) : PlayerEvent()
    data class RedCard(override val time : SoccerEventTimeEntity) : PlayerEvent()
    /**
     * SubOut and SubIn are the only cases that also carry a subName string.
     */
    data class SubOut(override val time : SoccerEventTimeEntity, val subName : String) : PlayerEvent()
    data class SubIn(override val time : SoccerEventTimeEntity, val subName : String) : PlayerEvent()
    data class Goal(override val time : SoccerEventTimeEntity) : PlayerEvent()
    data class OwnGoal(override val time : SoccerEventTimeEntity) : PlayerEvent()
}
