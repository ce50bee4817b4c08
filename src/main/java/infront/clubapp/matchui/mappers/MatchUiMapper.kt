/*
 * Turns a ScheduleMatchEntity into the MatchUI display model. mapMatch is the only public entry,
 * and each private helper builds one display field. Round names come from MatchRoundMapper and
 * labels from the ResourceProvider. The ticketing URL and competition names are read through
 * ConfigProvider on each use, because config and competitions are getters rather than stored
 * values.
 */
package infront.clubapp.matchui.mappers

import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import infront.clubapp.matchui.R
import infront.clubapp.matchui.models.MatchUI
import infront.clubapp.matchui.utils.getFormattedTime
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import infront.clubapp.shared.utils.AppLocaleManager
import infront.clubapp.shared.utils.extensions.toDefaultLocaleString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max

class MatchUiMapper(private val rp: ResourceProvider, private val configProvider: ConfigProvider,
                    private val roundMapper: MatchRoundMapper) {

    /**
     * Re-read from configProvider on every access, so each mapMatch call sees the current config.
     */
    private val config get() = configProvider.getConfig()
    private val competitions get() = config.menCompetitions

    fun mapMatch(match: ScheduleMatchEntity, isCompVisible: Boolean): MatchUI {
        // Resolved once so hasTicketUrl and buyTicketsUrl agree. A ticket button is flagged only
        // for PRE_MATCH matches whose URL is non-empty.
        val ticketingUrl = config.ticketingUrl?.toDefaultLocaleString()
        // The competition name prefers the config entry whose id matches the match's competition,
        // then falls back to the match's own name. isScore covers FINISHED, LIVE and AWARDED.
        return MatchUI(
            matchId = match.matchId,
            homeTeamLogoUrl = match.homeTeam.logoImageUrl,
            awayTeamLogoUrl = match.awayTeam.logoImageUrl,
            teams = mapTeams(match.homeTeam.name, match.awayTeam.name),
            round = roundMapper.mapRoundName(match.matchInfo.round),
            matchDate = mapDate(match.dateInMillis, match.isTba),
            scoreHome = match.matchInfo.score?.homeScore.toString(),
            scoreAway = match.matchInfo.score?.awayScore.toString(),
            penaltyScore = mapPenaltyScore(
                homePenaltyScore = match.matchInfo.penaltyScore?.homeScore,
                awayPenaltyScore = match.matchInfo.penaltyScore?.awayScore
            ),
            showPenaltyScore = match.matchInfo.penaltyScore?.homeScore != null && match.matchInfo.penaltyScore?.awayScore != null,
            status = match.matchStatus,
            isScore = match.matchStatus == MatchStatusEntity.FINISHED ||
                    match.matchStatus == MatchStatusEntity.LIVE || match.matchStatus == MatchStatusEntity.AWARDED,
            daysLeft = formatDaysLeft(match.dateInMillis),
            isLiveLabel = match.matchStatus == MatchStatusEntity.LIVE,
            liveText = mapLiveText(match),
            hasTicketUrl = match.matchStatus == MatchStatusEntity.PRE_MATCH &&
                    !ticketingUrl.isNullOrEmpty(),
            isCompVisible = isCompVisible,
            compName = competitions.firstOrNull { it.id == match.matchInfo.competition?.id }?.name
                ?: match.matchInfo.competition?.name,
            buyTicketsUrl = ticketingUrl,
            hasMatchCenter = match.hasMatchCenter,
            matchCenterInitialTab = match.matchCenterInitialTab
        )
    }

    /**
     * The ends of the first half, the second half and the first extra half read as half time. A
     * shootout and the end of the second extra half read as shootout. Any other period, including
     * non-live ones, gives the live label plus the formatted clock, and listOfNotNull drops the
     * clock if it is null.
     */
    private fun mapLiveText(match: ScheduleMatchEntity): String {
        return when (match.matchTime.period) {
            SoccerMatchPeriod.END_OF_FIRST_HALF,
            SoccerMatchPeriod.END_OF_SECOND_HALF,
            SoccerMatchPeriod.END_OF_EXTRA_FIRST_HALF -> rp.getString(R.string.schedule_half_time)
            SoccerMatchPeriod.SHOOTOUT, SoccerMatchPeriod.END_OF_EXTRA_SECOND_HALF -> rp.getString(R.string.schedule_shootout)
            else -> listOfNotNull(
                rp.getString(R.string.schedule_live),
                match.matchTime.getFormattedTime()
            ).joinToString(" ")
        }
    }

    private fun mapTeams(homeTeam: String?, awayTeam: String?) = buildString {
        append(homeTeam)
        // "A" and "B" give "A - B", while "A" and "" give just "A".
        if (!homeTeam.isNullOrEmpty() && !awayTeam.isNullOrEmpty()) {
            append(" - ")
        }
        append(awayTeam)
    }

    /**
     * Returns null unless both sides are known, matching showPenaltyScore. Scores 4 and 3 give the
     * label followed directly by "(4 - 3)".
     */
    private fun mapPenaltyScore(homePenaltyScore: Int?, awayPenaltyScore: Int?) =
        if (homePenaltyScore != null && awayPenaltyScore != null) {
            "${rp.getString(R.string.schedule_penalty_score)}($homePenaltyScore - $awayPenaltyScore)"
        } else {
            null
        }

    private fun mapDate(date: Long?, isTba: Boolean?): String? {
        if (date == null) return null
        val dateFormat = if (isTba == true) {
            // The confirmation text is wrapped in single quotes so SimpleDateFormat prints it
            // literally in place of hour and minute.
            SimpleDateFormat("dd MMM yyyy '" + rp.getString(R.string.schedule_to_be_confirmed) + "'", AppLocaleManager.getCurrentLocale())
        } else {
            SimpleDateFormat("dd MMM yyyy HH:mm", AppLocaleManager.getCurrentLocale())
        }
        return dateFormat.format(date)
    }

    private fun formatDaysLeft(daysLeftInTimeMillis: Long?): String? {
        if (daysLeftInTimeMillis == null) return null
        // Midnight today in the default time zone is the reference, so days count from the start
        // of today, not from now.
        val startDate = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        // Clamped at zero, so matches already under way or past read as today. toDays truncates,
        // so a kickoff 36 hours after midnight gives 1.
        val diff = max(daysLeftInTimeMillis - startDate.timeInMillis, 0)
        val days = TimeUnit.MILLISECONDS.toDays(diff).toInt()
        // The count is followed by the plural form chosen for that count.
        return if (days == 0) {
            rp.getString(R.string.schedule_today)
        } else {
            "$days ${rp.getQuantityString(R.plurals.schedule_days_left, days)}"
        }
    }
}
