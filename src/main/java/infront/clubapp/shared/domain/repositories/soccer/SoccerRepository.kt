/*
 * Suspending soccer data contract covering matches, live matches, match details, event comments,
 * player statistics and standings. Match and standings lookups each have a single-season and a
 * multi-season overload, and the single-season match overload accepts a null season id.
 */
package infront.clubapp.shared.domain.repositories.soccer

import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity
import infront.clubapp.shared.domain.models.soccer.SoccerStandingsByDivisionEntity
import infront.clubapp.shared.domain.models.soccer.StatPlayerDetailsEntity

interface SoccerRepository {
    /**
     * Both date bounds are optional millisecond values, and withLineup is false whenever callers
     * omit it.
     */
    suspend fun getMatches(
        seasonId: String?,
        teamId: String,
        startDateInMillis: Long? = null,
        endDateInMillis: Long? = null,
        withLineup: Boolean = false
    ): List<SoccerMatchEntity>

    /**
     * This overload takes the same filters across several season ids, and its defaults let callers
     * pass only the ids and the team.
     */
    suspend fun getMatches(
        seasonIds: List<String>,
        teamId: String,
        startDateInMillis: Long? = null,
        endDateInMillis: Long? = null,
        withLineup: Boolean = false
    ): List<SoccerMatchEntity>

    suspend fun getLiveMatches(teamId: String): List<SoccerMatchEntity>

    suspend fun getMatchDetails(matchId: String): SoccerMatchEntity

    suspend fun getMatchEvents(matchId: String): List<SoccerEventCommentEntity>

    suspend fun getPlayerStats(teamId: String, seasonId: String): List<StatPlayerDetailsEntity>

    suspend fun getStandings(seasonId: String): SoccerStandingsByDivisionEntity

    suspend fun getStandings(seasonIds: List<String>): List<SoccerStandingsByDivisionEntity>
}
