/*
 * Turns one soccer live-text event into a LiveTextUI row for display. mapLiveText builds the row
 * from three public helpers: mapIconFrom picks the drawable, mapTitleFrom picks the localized
 * title, and isMinuteVisible decides whether the minute shows. Two private lineup checks decide
 * which team the event belongs to, by looking up the event's player1Id in the home and away
 * lineups. That team then supplies the logo and is compared with the teamId from config. The
 * mapper holds no mutable state, so calls are independent and their order does not matter.
 */
package infront.clubapp.livetext.mappers

import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentType
import infront.clubapp.livetext.R
import infront.clubapp.livetext.models.ImageRes
import infront.clubapp.livetext.models.LiveTextUI
import infront.clubapp.matchui.utils.getFormattedTime
import infront.clubapp.shared.data.config.ConfigProvider

/**
 * Strings come from resourceProvider and the club id comes from configProvider. Both are only
 * read, never changed, so one instance can map any number of events.
 */
class LiveTextEventUiMapper(
    private val resourceProvider: ResourceProvider,
    private val configProvider: ConfigProvider
) {

    /**
     * Config is read on every access rather than once, so a later change to teamId affects the
     * next mapping. mapLiveText reads it at most once per call, and only when the event belongs to
     * the home or away team.
     */
    private val teamId: String
        get() = configProvider.getConfig().teamId

    companion object {
        /**
         * Event times at or below this value count as "no time". For example, an event with time 0
         * gets an empty minute string, and isMinuteVisible returns false for it.
         */
        private const val NO_EVENT_TIME = 0
    }

    /**
     * A null match is allowed. The event then counts as neither home nor away, so it gets no team
     * logo and isAppClub stays false. A null comment becomes an empty string.
     */
    fun mapLiveText(match: SoccerMatchEntity?, event: SoccerEventCommentEntity): LiveTextUI {
        // Both lookups always run, even when the home one already matched. Each scans the bench
        // and then the pitch, and stops at the first player whose playerId equals event.player1Id.
        val isHome = isHomeEvent(match, event)
        val isAway = isAwayEvent(match, event)
        // Home is checked before away, so a player listed in both lineups takes the home logo and
        // the home team's club flag. If neither lineup holds event.player1Id, the logo is null and
        // isAppClub is false.
        return LiveTextUI(
            id = event.id,
            imageRes = mapIconFrom(event.type),
            title = mapTitleFrom(event.type),
            description = event.comment ?: "",
            minute = if (event.eventTime.time > NO_EVENT_TIME) event.eventTime.getFormattedTime() else "",
            type = event.type,
            teamLogo = if (isHome) match?.homeTeam?.logoImageUrl
            else if (isAway) match?.awayTeam?.logoImageUrl else null,
            isMinutesVisible = isMinuteVisible(event),
            isAppClub = if (isHome) match?.homeTeam?.teamId == teamId
            else if (isAway) match?.awayTeam?.teamId == teamId
            else false
        )
    }

    /**
     * Returns null for any type not listed. These include POST_MATCH_SUMMARY, PRE_KICK_OFF, STATS,
     * TEAM_NEWS, HALF_TIME_SUMMARY and HIGHLIGHT, so those rows have no icon. Some types share a
     * drawable: FOUL and FOUL_AGAINST, GOAL and ASSIST, PENALTY_SO_GOAL and PENALTY_GOAL,
     * PENALTY_MISS and PENALTY_SO_MISS, and PENALTY with PENALTY_CONCEDED and PENALTY_WON.
     */
    fun mapIconFrom(type: SoccerEventCommentType): ImageRes? = when (type) {
        SoccerEventCommentType.SUBSTITUTION -> R.drawable.livetext_substitution.toImageRes()
        // The yellow card, red card, second yellow/red card and own goal entries pass false for
        // withTint. Every other entry keeps the default of true.
        SoccerEventCommentType.YELLOW_CARD -> R.drawable.livetext_yellow_card.toImageRes(false)
        SoccerEventCommentType.RED_CARD -> R.drawable.livetext_red_card.toImageRes(false)
        SoccerEventCommentType.GOAL -> R.drawable.livetext_goal.toImageRes()
        SoccerEventCommentType.PENALTY -> R.drawable.livetext_penalty.toImageRes()
        SoccerEventCommentType.PENALTY_SO_GOAL -> R.drawable.livetext_penalty_goal.toImageRes()
        SoccerEventCommentType.CORNER -> R.drawable.livetext_corner.toImageRes()
        SoccerEventCommentType.FOUL -> R.drawable.livetext_foul.toImageRes()
        SoccerEventCommentType.PENALTY_MISS -> R.drawable.livetext_penalty_miss.toImageRes()
        SoccerEventCommentType.PENALTY_SAVED -> R.drawable.livetext_penalty_saved.toImageRes()
        SoccerEventCommentType.OWN_GOAL -> R.drawable.livetext_own_goal.toImageRes(false)
        SoccerEventCommentType.CONTENTIOUS_REFEREE_DECISIONS -> R.drawable.livetext_referee_decisions.toImageRes()
        SoccerEventCommentType.END_FIRST_HALF -> R.drawable.livetext_first_half_end.toImageRes()
        SoccerEventCommentType.END_SECOND_HALF -> R.drawable.livetext_second_half_end.toImageRes()
        SoccerEventCommentType.END_EXTRA_FIRST_HALF -> R.drawable.livetext_extra_first_half_end.toImageRes()
        SoccerEventCommentType.END_EXTRA_SECOND_HALF -> R.drawable.livetext_extra_second_half_end.toImageRes()
        SoccerEventCommentType.FULL_TIME -> R.drawable.livetext_full_time.toImageRes()
        SoccerEventCommentType.END_DELAY -> R.drawable.livetext_end_delay.toImageRes()
        SoccerEventCommentType.FOUL_AGAINST -> R.drawable.livetext_foul.toImageRes()
        SoccerEventCommentType.LINEUP -> R.drawable.livetext_lineup.toImageRes()
        SoccerEventCommentType.SHOT_OFF_TARGET -> R.drawable.livetext_miss.toImageRes()
        SoccerEventCommentType.OFFSIDE -> R.drawable.livetext_offside.toImageRes()
        SoccerEventCommentType.PENALTY_GOAL -> R.drawable.livetext_penalty_goal.toImageRes()
        SoccerEventCommentType.PENALTY_CONCEDED, SoccerEventCommentType.PENALTY_WON -> R.drawable.livetext_penalty.toImageRes()
        SoccerEventCommentType.PLAYER_RETIRED -> R.drawable.livetext_player_retired.toImageRes()
        SoccerEventCommentType.POST -> R.drawable.livetext_post.toImageRes()
        SoccerEventCommentType.POSTPONED -> R.drawable.livetext_postponed.toImageRes()
        SoccerEventCommentType.SECOND_YELLOW_RED_CARD -> R.drawable.livetext_second_yellow_red_card.toImageRes(false)
        SoccerEventCommentType.START_OF_PERIOD -> R.drawable.livetext_start.toImageRes()
        SoccerEventCommentType.START_DELAY -> R.drawable.livetext_start_delay.toImageRes()
        SoccerEventCommentType.VAR_CANCELED -> R.drawable.livetext_var_cancelled_goal.toImageRes()
        SoccerEventCommentType.ATTEMPT_BLOCKED -> R.drawable.livetext_attemped_blocked.toImageRes()
        SoccerEventCommentType.ATTEMPT_SAVED -> R.drawable.livetext_attemped_saved.toImageRes()
        SoccerEventCommentType.ASSIST -> R.drawable.livetext_goal.toImageRes()
        SoccerEventCommentType.KICK_OFF -> R.drawable.livetext_kick_off.toImageRes()
        SoccerEventCommentType.PENALTY_SO_MISS -> R.drawable.livetext_penalty_miss.toImageRes()
        SoccerEventCommentType.SECOND_HALF -> R.drawable.livetext_second_half.toImageRes()
        SoccerEventCommentType.VAR -> R.drawable.livetext_var.toImageRes()
        else -> null
    }


    /**
     * Covers the mapIconFrom types plus POST_MATCH_SUMMARY, PRE_KICK_OFF, STATS and TEAM_NEWS, so
     * those get a title but no icon. Any other type, such as HALF_TIME_SUMMARY or HIGHLIGHT, falls
     * through to an empty string. The shared titles do not always follow the shared icons. For
     * example, PENALTY_SO_GOAL and ASSIST use the plain goal title, not the penalty goal one, and
     * PENALTY_SO_MISS has its own title while it shares the penalty miss icon.
     */
    fun mapTitleFrom(type: SoccerEventCommentType): String =
        when (type) {
            SoccerEventCommentType.SUBSTITUTION -> resourceProvider.getString(R.string.livetext_substitution)
            SoccerEventCommentType.YELLOW_CARD -> resourceProvider.getString(R.string.livetext_yellow_card)
            SoccerEventCommentType.RED_CARD -> resourceProvider.getString(R.string.livetext_red_card)
            SoccerEventCommentType.GOAL -> resourceProvider.getString(R.string.livetext_goal)
            SoccerEventCommentType.PENALTY -> resourceProvider.getString(R.string.livetext_penalty)
            SoccerEventCommentType.PENALTY_SO_GOAL -> resourceProvider.getString(R.string.livetext_goal)
            SoccerEventCommentType.CORNER -> resourceProvider.getString(R.string.livetext_corner)
            SoccerEventCommentType.FOUL -> resourceProvider.getString(R.string.livetext_foul)
            SoccerEventCommentType.PENALTY_MISS -> resourceProvider.getString(R.string.livetext_penalty_miss)
            SoccerEventCommentType.PENALTY_SAVED -> resourceProvider.getString(R.string.livetext_penalty_saved)
            SoccerEventCommentType.OWN_GOAL -> resourceProvider.getString(R.string.livetext_own_goal)
            SoccerEventCommentType.CONTENTIOUS_REFEREE_DECISIONS -> resourceProvider.getString(R.string.livetext_referee_decisions)
            SoccerEventCommentType.END_FIRST_HALF -> resourceProvider.getString(R.string.livetext_first_half_end)
            SoccerEventCommentType.END_SECOND_HALF -> resourceProvider.getString(R.string.livetext_second_half_end)
            SoccerEventCommentType.END_EXTRA_FIRST_HALF -> resourceProvider.getString(R.string.livetext_extra_first_half_end)
            SoccerEventCommentType.END_EXTRA_SECOND_HALF -> resourceProvider.getString(R.string.livetext_extra_second_half_end)
            SoccerEventCommentType.FULL_TIME -> resourceProvider.getString(R.string.livetext_full_time)
            SoccerEventCommentType.END_DELAY -> resourceProvider.getString(R.string.livetext_end_delay)
            SoccerEventCommentType.FOUL_AGAINST -> resourceProvider.getString(R.string.livetext_foul)
            SoccerEventCommentType.LINEUP -> resourceProvider.getString(R.string.livetext_lineup)
            SoccerEventCommentType.SHOT_OFF_TARGET -> resourceProvider.getString(R.string.livetext_miss)
            SoccerEventCommentType.OFFSIDE -> resourceProvider.getString(R.string.livetext_offside)
            SoccerEventCommentType.PENALTY_GOAL -> resourceProvider.getString(R.string.livetext_penalty_goal)
            SoccerEventCommentType.PENALTY_CONCEDED, SoccerEventCommentType.PENALTY_WON -> resourceProvider.getString(R.string.livetext_penalty)
            SoccerEventCommentType.PLAYER_RETIRED -> resourceProvider.getString(R.string.livetext_player_retired)
            SoccerEventCommentType.POST -> resourceProvider.getString(R.string.livetext_post)
            SoccerEventCommentType.POSTPONED -> resourceProvider.getString(R.string.livetext_postponed)
            SoccerEventCommentType.SECOND_YELLOW_RED_CARD -> resourceProvider.getString(R.string.livetext_second_yellow_red_card)
            SoccerEventCommentType.START_OF_PERIOD -> resourceProvider.getString(R.string.livetext_start)
            SoccerEventCommentType.START_DELAY -> resourceProvider.getString(R.string.livetext_start_delay)
            SoccerEventCommentType.VAR_CANCELED -> resourceProvider.getString(R.string.livetext_var_cancelled_goal)
            SoccerEventCommentType.ATTEMPT_BLOCKED -> resourceProvider.getString(R.string.livetext_attempt_blocked)
            SoccerEventCommentType.ATTEMPT_SAVED -> resourceProvider.getString(R.string.livetext_attempt_saved)
            SoccerEventCommentType.ASSIST -> resourceProvider.getString(R.string.livetext_goal)
            SoccerEventCommentType.KICK_OFF -> resourceProvider.getString(R.string.livetext_kick_off)
            SoccerEventCommentType.PENALTY_SO_MISS -> resourceProvider.getString(R.string.livetext_penalty_so_miss)
            SoccerEventCommentType.POST_MATCH_SUMMARY -> resourceProvider.getString(R.string.livetext_postmatch_summary)
            SoccerEventCommentType.PRE_KICK_OFF -> resourceProvider.getString(R.string.livetext_pre_kick_off)
            SoccerEventCommentType.SECOND_HALF -> resourceProvider.getString(R.string.livetext_second_half)
            SoccerEventCommentType.STATS -> resourceProvider.getString(R.string.livetext_stats)
            SoccerEventCommentType.TEAM_NEWS -> resourceProvider.getString(R.string.livetext_team_news)
            SoccerEventCommentType.VAR -> resourceProvider.getString(R.string.livetext_var)
            else -> ""
        }

    /**
     * Both conditions must hold: the event must have a time above NO_EVENT_TIME, and its type must
     * not be in the set below. For example, GOAL at time 23 gives true, KICK_OFF at time 1 gives
     * false, and GOAL at time 0 gives false. This is separate from the minute string in
     * mapLiveText, which is still filled for a KICK_OFF at time 1 even though it is then hidden.
     */
    fun isMinuteVisible(event: SoccerEventCommentEntity): Boolean {
        if (event.eventTime.time <= NO_EVENT_TIME) return false
        // The nine-type set is built again on every call. A type added here hides the minute even
        // when a valid time is present.
        val isEventWithoutMinute = event.type in setOf(
            SoccerEventCommentType.LINEUP,
            SoccerEventCommentType.START_OF_PERIOD,
            SoccerEventCommentType.SECOND_HALF,
            SoccerEventCommentType.HALF_TIME_SUMMARY,
            SoccerEventCommentType.HIGHLIGHT,
            SoccerEventCommentType.KICK_OFF,
            SoccerEventCommentType.PRE_KICK_OFF,
            SoccerEventCommentType.STATS,
            SoccerEventCommentType.TEAM_NEWS,
        )
        return !isEventWithoutMinute
    }

    /**
     * Wraps a drawable resource id together with its tint flag, so each when branch stays one
     * expression.
     */
    private fun Int.toImageRes(withTint: Boolean = true) = ImageRes(this, withTint)

    /**
     * Any null along the chain (match, liveData, lineup or homeTeam) makes the result false
     * instead of throwing. Only player1Id is matched; other player fields on the event do not
     * count.
     */
    private fun isHomeEvent(match: SoccerMatchEntity?, event: SoccerEventCommentEntity) =
        match?.liveData?.lineup?.homeTeam?.let {
            it.bench.any { player -> player.playerId == event.player1Id } ||
                    it.pitch.any { player -> player.playerId == event.player1Id }
        } ?: false

    /**
     * Same check as isHomeEvent, but against the away lineup. mapLiveText uses the result only
     * when the home check was false.
     */
    private fun isAwayEvent(match: SoccerMatchEntity?, event: SoccerEventCommentEntity) =
        match?.liveData?.lineup?.awayTeam?.let {
            it.bench.any { player -> player.playerId == event.player1Id } ||
                    it.pitch.any { player -> player.playerId == event.player1Id }
        } ?: false
}
