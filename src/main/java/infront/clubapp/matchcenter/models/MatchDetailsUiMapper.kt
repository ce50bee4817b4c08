/*
 * Builds the match-centre detail model from a SoccerMatchEntity through the single entry point
 * mapFrom. It copies scores, logos and names, turning each missing value into an empty string. It
 * picks the status text and extra-info text from the match status and the live period using
 * ResourceProvider strings. Goal lists are delegated to MatchGoalUiMapper once per team. The round
 * label joins a competition name taken from the app config with the round mapper's output. The two
 * SimpleDateFormat fields are shared by every call.
 */
package infront.clubapp.matchcenter.models

import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import infront.clubapp.matchcenter.R
import infront.clubapp.matchui.mappers.MatchGoalUiMapper
import infront.clubapp.matchui.mappers.MatchRoundMapper
import infront.clubapp.matchui.utils.getFormattedTime
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.models.config.CompetitionEntity
import infront.clubapp.shared.utils.AppLocaleManager
import java.text.SimpleDateFormat
import java.util.Date

class MatchDetailsUiMapper(
    private val resourceProvider: ResourceProvider,
    private val matchGoalUiMapper: MatchGoalUiMapper,
    private val roundMapper: MatchRoundMapper,
    private val configProvider: ConfigProvider
) {

    /**
     * Re-read from ConfigProvider on every access, so a config change is picked up by the next
     * mapFrom. Only menCompetitions is searched.
     */
    private val competitions: List<CompetitionEntity>
        get() = configProvider.getConfig().menCompetitions

    /**
     * The locale is captured once when the mapper is built, so a later change of
     * AppLocaleManager.getCurrentLocale() does not affect these formats. SimpleDateFormat keeps state
     * between calls, so mapFrom should be called from one thread at a time.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", AppLocaleManager.getCurrentLocale())
    /**
     * Day first with spaced slashes. Like timeFormat, it formats in the JVM default time zone,
     * because no zone is set.
     */
    private val dateFormat = SimpleDateFormat("dd / MM / yyyy", AppLocaleManager.getCurrentLocale())

    /**
     * Before kick-off the score is usually null, so both score fields become "" rather than "0".
     * roundName drops null parts before joining with " - ". A competition of "Cup" with round
     * "Final" gives "Cup - Final". With no round it gives just "Cup", and with neither part it
     * gives "".
     */
    fun mapFrom(match: SoccerMatchEntity): MatchDetailsUi = MatchDetailsUi(
        matchId = match.matchId,
        homeTeamScore = match.matchInfo.score?.homeScore?.toString() ?: "",
        awayTeamScore = match.matchInfo.score?.awayScore?.toString() ?: "",
        homeTeamLogo = match.homeTeam.logoImageUrl ?: "",
        awayTeamLogo = match.awayTeam.logoImageUrl ?: "",
        homeTeamName = match.homeTeam.shortName ?: "",
        awayTeamName = match.awayTeam.shortName ?: "",
        matchStatus = when (match.matchStatus) {
            MatchStatusEntity.PRE_MATCH -> {
                // A match whose time is not yet fixed gets no kick-off label, and
                // isMatchStatusVisible below is false for it.
                if (match.isTba) {
                    ""
                } else {
                    // dateInMillis is formatted with the 24-hour pattern, so a kick-off at 7 pm
                    // shows as 19:00 inside the fixture string.
                    resourceProvider.getString(
                        R.string.matchcenter_status_fixture_android,
                        timeFormat.format(Date(match.dateInMillis))
                    )
                }
            }

            MatchStatusEntity.LIVE -> {
                resourceProvider.getString(R.string.schedule_live)
            }

            MatchStatusEntity.FINISHED -> {
                resourceProvider.getString(R.string.matchcenter_status_finished)
            }

            MatchStatusEntity.ABANDONED -> {
                resourceProvider.getString(R.string.schedule_abandoned)
            }

            MatchStatusEntity.POSTPONED -> {
                resourceProvider.getString(R.string.schedule_postponed)
            }

            MatchStatusEntity.AWARDED -> {
                resourceProvider.getString(R.string.schedule_awarded)
            }

            else -> ""
        },
        venueName = match.matchInfo.venue?.name ?: "",
        roundName = listOfNotNull(
            getCompetitionName(match),
            roundMapper.mapRoundName(match.matchInfo.round)
        ).joinToString(" - "),
        extraInfo = when (match.matchStatus) {
            // Only live matches get period text. The first, second and extra-second halves pass
            // the running clock from getFormattedTime into the string.
            MatchStatusEntity.LIVE -> {
                when (match.matchTime.period) {
                    SoccerMatchPeriod.FIRST_HALF -> {
                        resourceProvider.getString(
                            R.string.matchcenter_period_first_half_android,
                            match.matchTime.getFormattedTime()
                        )
                    }

                    SoccerMatchPeriod.END_OF_FIRST_HALF -> {
                        resourceProvider.getString(R.string.matchcenter_period_half_time)
                    }

                    SoccerMatchPeriod.SECOND_HALF -> {
                        resourceProvider.getString(
                            R.string.matchcenter_period_second_half_android,
                            match.matchTime.getFormattedTime()
                        )
                    }

                    SoccerMatchPeriod.END_OF_SECOND_HALF -> {
                        resourceProvider.getString(R.string.matchcenter_period_end_of_second_half)
                    }

                    SoccerMatchPeriod.EXTRA_FIRST_HALF -> {
                        resourceProvider.getString(R.string.matchcenter_period_extra_first_half_android)
                    }

                    // Both breaks, after the first half and after the extra first half, share the
                    // same half-time text.
                    SoccerMatchPeriod.END_OF_EXTRA_FIRST_HALF -> {
                        resourceProvider.getString(R.string.matchcenter_period_half_time)
                    }

                    SoccerMatchPeriod.EXTRA_SECOND_HALF -> {
                        resourceProvider.getString(
                            R.string.matchcenter_period_extra_second_half_android,
                            match.matchTime.getFormattedTime()
                        )
                    }

                    // The end of extra time is already labelled as the shootout, before the
                    // shootout period itself starts.
                    SoccerMatchPeriod.END_OF_EXTRA_SECOND_HALF,
                    SoccerMatchPeriod.SHOOTOUT -> {
                        resourceProvider.getString(R.string.matchcenter_period_shootout)
                    }

                    else -> ""
                }
            }

            // These three statuses show the match date instead of period text. Abandoned,
            // postponed and any other status get "". isExtraInfoVisible is set to true regardless,
            // so an empty label is still treated as visible.
            MatchStatusEntity.FINISHED,
            MatchStatusEntity.PRE_MATCH,
            MatchStatusEntity.AWARDED -> {
                dateFormat.format(Date(match.dateInMillis))
            }

            else -> ""
        },
        isExtraInfoVisible = true,
        isMatchStatusVisible = !match.isTba,
        homeGoals = matchGoalUiMapper.mapFrom(
            goals = match.liveData?.goals ?: emptyList(),
            lineups = match.liveData?.lineup,
            teamId = match.homeTeam.teamId,
            isHomeTeam = true
        ),
        awayGoals = matchGoalUiMapper.mapFrom(
            goals = match.liveData?.goals ?: emptyList(),
            lineups = match.liveData?.lineup,
            teamId = match.awayTeam.teamId,
            isHomeTeam = false
        ),
        isLive = match.matchStatus == MatchStatusEntity.LIVE,
        penaltyScore = getShootoutScore(match),
        hasPenalty = match.hasPenaltyScore
    )

    /**
     * Always returns a formatted string, even when there is no penalty data. A missing side counts
     * as 0, giving a "0" against "0" score. hasPenalty is what tells the UI whether to show this
     * value.
     */
    private fun getShootoutScore(match: SoccerMatchEntity): String {
        val home = match.liveData?.penaltyScore?.homeScore ?: 0
        val away = match.liveData?.penaltyScore?.awayScore ?: 0
        return resourceProvider.getString(R.string.matchcenter_shootout_score_android, home.toString(), away.toString())
    }

    /**
     * A member extension, so it can only be called where a mapper instance is in scope. It is true
     * as soon as a penaltyScore object exists, whatever its values.
     */
    val SoccerMatchEntity.hasPenaltyScore: Boolean
        get() = liveData?.penaltyScore != null

    // Prefers the competition name from the app config, falling back to the match's own one.
    private fun getCompetitionName(match: SoccerMatchEntity): String? {
        // Matches the config entry by competition id. If nothing matches, the match's own
        // competition name is used. If the match has no competition name either, the result is
        // null, and the round label then holds only the round name.
        return competitions.firstOrNull {
            it.id == match.matchInfo.competition?.id
        }?.name ?: match.matchInfo.competition?.name
    }
}
