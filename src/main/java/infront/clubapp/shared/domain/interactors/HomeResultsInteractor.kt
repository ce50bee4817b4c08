/*
 * Builds the home screen's results carousel. On each auto-refresh tick it loads the team's
 * men's-competition matches in a time window around the given time, drops abandoned and postponed
 * ones, sorts them by date and asks the active-match rule which one is current. filterMatches then
 * cuts a window of up to five matches around that match's index. These are wrapped as schedule
 * entries alongside the active match id.
 */
package infront.clubapp.shared.domain.interactors

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import infront.clubapp.shared.domain.interactors.extensions.autoRefreshFlow
import infront.clubapp.shared.domain.interactors.extensions.homeFlow
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.interactors.soccer.HomeActiveMatchRule
import infront.clubapp.shared.domain.models.config.ConfigEntity
import infront.clubapp.shared.domain.models.home.HomeItemContainerEntity
import infront.clubapp.shared.domain.models.home.HomeResultsEntity
import infront.clubapp.shared.domain.models.home.ResultsInfo
import infront.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

class HomeResultsInteractor(
    private val configRepository: ConfigRepository,
    private val soccerRepository: SoccerRepository,
    private val activeMatchRule: HomeActiveMatchRule
) {

    /**
     * Read from the repository on every access, so each refresh and each use below sees the
     * current config.
     */
    private val config: ConfigEntity
        get() = configRepository.getConfig()

    fun getResults(
        currentTime: Long,
        teamId: String,
        info: ResultsInfo,
        lifecycle: LifecycleInfo
    ): Flow<HomeItemContainerEntity<HomeResultsEntity>> {
        // flatMapConcat finishes each tick's load before starting the next. currentTime is
        // captured once, so every refresh queries the same date window.
        return autoRefreshFlow(AUTO_REFRESH_INTERVAL, lifecycle, false).flatMapConcat {
            homeFlow(info) {
                val from = currentTime - config.resultsCarouselRangeInMillis
                val to = currentTime + config.resultsCarouselRangeInMillis
                val results = soccerRepository.getMatches(
                    seasonIds = config.menCompetitions.map { it.seasonId },
                    teamId = teamId,
                    startDateInMillis = from,
                    endDateInMillis = to,
                    withLineup = true
                ).filterNot {
                    (it.matchStatus == MatchStatusEntity.ABANDONED).or(it.matchStatus == MatchStatusEntity.POSTPONED)
                }.sortedBy {
                    // Ascending date order makes list positions chronological, which filterMatches
                    // relies on to split played matches from upcoming ones.
                    it.dateInMillis
                }
                val activeMatch = activeMatchRule.findActiveMatch(results)
                val index = results.indexOf(activeMatch)
                HomeResultsEntity(
                    matches = filterMatches(index, results).map {
                        ScheduleMatchEntity(it)
                    },
                    activeMatchId = activeMatch.matchId
                )
            }
        }
    }

    // Picks a window of played matches before the current one and upcoming matches from it on.
    fun filterMatches(
        currentMatchIndex: Int,
        matches: List<SoccerMatchEntity>
    ): List<SoccerMatchEntity> {

        // Normally takes up to two matches before the current index and three from it on, five in
        // all. With 10 matches, index 5 gives indices 3..7.
        var leftMatchesStartIndex = max(0, currentMatchIndex - PLAYED_MATCHES_COUNT)
        var rightMatchesEndIndex =
            if ((currentMatchIndex + UPCOMING_MATCHES_COUNT) <= matches.size) {
                min(
                    matches.size,
                    currentMatchIndex + UPCOMING_MATCHES_COUNT
                )
            } else {
                // The right side runs past the end, so the window is anchored to the last five.
                // With 10 matches, index 8 gives 5..9.
                val rightMatchesStartIndex = matches.size - PLAYED_MATCHES_COUNT - UPCOMING_MATCHES_COUNT
                leftMatchesStartIndex = max(0, rightMatchesStartIndex)
                matches.size
            }

        // With fewer than two played matches, the right side is widened to keep five in total.
        // Index 0 with 10 matches yields 0..4.
        if (currentMatchIndex < PLAYED_MATCHES_COUNT) {
            rightMatchesEndIndex =
                min(matches.size, PLAYED_MATCHES_COUNT + UPCOMING_MATCHES_COUNT)
        }

        val leftMatches = matches.subList(leftMatchesStartIndex, currentMatchIndex)
        val rightMatches = matches.subList(currentMatchIndex, rightMatchesEndIndex)
        return leftMatches + rightMatches
    }

    companion object {
        private const val PLAYED_MATCHES_COUNT = 2
        private const val UPCOMING_MATCHES_COUNT = 3
        private const val AUTO_REFRESH_INTERVAL = 30_000L
    }

}
