/*
 * Fetches soccer standings, matches, match details, commentary and player season statistics over
 * HTTP and turns the responses into domain entities. Every request goes through the getPerform
 * extension, which builds the URL from a shared prefix, the endpoint path and an optional id, then
 * attaches the caller's query parameters plus fixed defaults. Responses pass through the injected
 * mappers, and team entities get their logo URL replaced by clubLogosMapper, keyed by team id. The
 * list-taking getMatches and getStandings run one concurrent request per season and combine the
 * results.
 */
package infront.clubapp.shared.data.soccer

import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.perform.MatchResponse
import com.galvimex.perform.soccer.SoccerMatch
import com.galvimex.perform.soccer.standing.StandingResponse
import com.galvimex.performmapper.common.MatchCommonMapper
import com.galvimex.performmapper.soccer.SoccerMatchMapper
import com.galvimex.performmapper.soccer.SoccerStandingsMapper
import com.soywiz.klock.DateFormat
import com.soywiz.klock.format
import infront.clubapp.shared.data.soccer.mapper.PlayerApiMapper
import infront.clubapp.shared.data.soccer.models.SeasonStatsModel
import infront.clubapp.shared.domain.models.soccer.SoccerStandingsByDivisionEntity
import infront.clubapp.shared.domain.models.soccer.StatPlayerDetailsEntity
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import infront.clubapp.shared.domain.utils.LocaleManager
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

/**
 * Holds no mutable state, so its methods can be called concurrently, as the per-season fan-out
 * methods do.
 */
class SoccerRepositoryImpl(
        private val standingsMapper: SoccerStandingsMapper,
        private val matchMapper: SoccerMatchMapper,
        private val commonMatchMapper: MatchCommonMapper,
        private val clubLogosMapper: PerformClubLogosMapper,
        private val httpClient: HttpClient,
        private val localeManager: LocaleManager,
        private val playerApiMapper: PlayerApiMapper
) : SoccerRepository {

    companion object {
        /**
         * First path segment of every request: getPerform joins it, the encoded path, the literal
         * outletAuthKey segment and the optional id with slashes, for example
         * soccerdata/matchstats/outletAuthKey/<matchId>.
         */
        private const val SOCCER = "soccerdata"
    }

    /**
     * Only an exact "it" selects Italian; any other language, such as "de", falls back to "en".
     */
    private fun getApiLang(): String {
        return if (localeManager.getCurrentLang() == "it") "it" else "en"
    }

    /**
     * Added after the caller's params in getPerform, so on a key clash these values win.
     */
    private val defaultParams: Map<String, String> = mapOf("_rt" to "b", "_fmt" to "json")

    /**
     * Evaluated once when the repository is constructed, so later locale changes do not reach
     * commentary requests.
     */
    private val langParams: Map<String, String> = mapOf("_lcl" to getApiLang())

    override suspend fun getStandings(seasonId: String): SoccerStandingsByDivisionEntity {
        // One request feeds all three views; only the type key passed to the mapper differs.
        val body = httpClient.getPerform<StandingResponse>("standings", params = mapOf("tmcl" to seasonId))
        val total = mapStanding(body, StandinsType.TOTAL)
        val home = mapStanding(body, StandinsType.HOME)
        val away = mapStanding(body, StandinsType.AWAY)
        return SoccerStandingsByDivisionEntity(home, away, total)
    }

    private fun mapStanding(body: StandingResponse, type: StandinsType): SoccerStandingStageEntity {
        val standing = standingsMapper.mapStandingsForStages(body, type.key)
        // Only the first stage is kept; first() throws if the mapper returns no stages.
        val stage = standing.first()
        return stage.copy(groups = stage.groups.map { group ->
            group.copy(standings = group.standings.map { standing ->
                standing.copy(team = standing.team.copy(logoImageUrl = clubLogosMapper.mapFrom(standing.team.teamId)))
            })
        })
    }

    override suspend fun getMatches(seasonId: String?, teamId: String, startDateInMillis: Long?, endDateInMillis: Long?, withLineup: Boolean): List<SoccerMatchEntity> =
            getMatches(seasonId, teamId, startDateInMillis, endDateInMillis, "all", withLineup)

    /**
     * Any failing season makes awaitAll throw, so the whole call fails rather than returning
     * partial results. An empty seasonIds list gives an empty result.
     */
    override suspend fun getMatches(seasonIds: List<String>, teamId: String, startDateInMillis: Long?, endDateInMillis: Long?, withLineup: Boolean): List<SoccerMatchEntity> = supervisorScope {
        seasonIds.map { seasonId ->
            async { getMatches(seasonId, teamId, startDateInMillis, endDateInMillis, withLineup) }
        }.awaitAll().flatten().sortedBy { it.dateInMillis }
    }

    /**
     * Query parameters left null here are dropped by getPerform, so a null season or team simply
     * removes that filter.
     */
    suspend fun getMatches(seasonId: String?, teamId: String?, startDateInMillis: Long?, endDateInMillis: Long?, status: String, withLineup: Boolean): List<SoccerMatchEntity> {
        val httpResponseBody = httpClient.getPerform<HttpResponse>("match", params =
        mapOf(
                "live" to "yes",
                "status" to status,
                "_pgSz" to "1000",
                "tmcl" to seasonId,
                "ctst" to teamId,
                "mt.mDt" to if (startDateInMillis != null && endDateInMillis != null) {
                    // The date range filter is sent only when both bounds are given; a single
                    // bound is ignored and no date filter is applied.
                    val formatter = DateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    "[${formatter.format(startDateInMillis)} TO ${formatter.format(endDateInMillis)}]"
                } else null,
                "lineups" to if (withLineup) "yes" else "no"
        ))
        // A 404 is treated as "no matches" and returns an empty list instead of reading a body.
        val body = if (httpResponseBody.status == HttpStatusCode.NotFound) return emptyList()
        else httpResponseBody.receive<MatchResponse>()
        // Both teams get their logo URL replaced from the club logo mapper by team id.
        return matchMapper.mapMatchResponse(body).map { entity ->
            entity.copy(homeTeam = entity.homeTeam.copy(logoImageUrl = clubLogosMapper.mapFrom(entity.homeTeam.teamId)),
                    awayTeam = entity.awayTeam.copy(logoImageUrl = clubLogosMapper.mapFrom(entity.awayTeam.teamId)))
        }
    }

    /**
     * Live matches are the "playing" status across all seasons and dates, without lineups.
     */
    override suspend fun getLiveMatches(teamId: String): List<SoccerMatchEntity> =
            getMatches(null, teamId, null, null, "playing", false)

    override suspend fun getMatchDetails(matchId: String): SoccerMatchEntity {
        // The match id becomes the last path segment rather than a query parameter.
        val body = httpClient.getPerform<SoccerMatch>("matchstats", matchId, mapOf("detailed" to "yes"))
        // Throws a NullPointerException if the mapper cannot build an entity from the response.
        return matchMapper.mapMatchEntity(body)!!.let { entity ->
            entity.copy(homeTeam = entity.homeTeam.copy(logoImageUrl = clubLogosMapper.mapFrom(entity.homeTeam.teamId)),
                    awayTeam = entity.awayTeam.copy(logoImageUrl = clubLogosMapper.mapFrom(entity.awayTeam.teamId)))
        }
    }

    /**
     * Commentary is the only request sending the language parameter; a missing timeline yields an
     * empty list.
     */
    override suspend fun getMatchEvents(matchId: String): List<SoccerEventCommentEntity> =
            httpClient.getPerform<SoccerMatch>("commentary", matchId, mapOf("type" to "fallback") + langParams).let { res ->
                res.timeline?.map { event -> commonMatchMapper.mapComment(event) } ?: emptyList()
            }

    override suspend fun getPlayerStats(teamId: String, seasonId: String): List<StatPlayerDetailsEntity> {
        val model = httpClient.getPerform<SeasonStatsModel>("seasonstats", params = mapOf("tmcl" to seasonId, "ctst" to teamId))
        // Each player is mapped together with the response's contestant; a missing player list
        // gives an empty result.
        return (model.players ?: emptyList()).map { playerApiMapper.mapFrom(it, model.contestant) }
    }

    /**
     * Results keep the order of seasonIds, since awaitAll returns values in the order of its
     * deferreds; any single failure fails the call.
     */
    override suspend fun getStandings(seasonIds: List<String>): List<SoccerStandingsByDivisionEntity> = supervisorScope {
        seasonIds.map { seasonId -> async { getStandings(seasonId) } }.awaitAll()
    }

    // Null-valued query parameters are skipped
    private suspend inline fun <reified T : Any> HttpClient.getPerform(path: String, id: String? = null, params: Map<String, String?>): T =
            get(listOfNotNull(SOCCER, path.encodeURLPath(), "outletAuthKey", id).joinToString("/")) {
                (params + defaultParams).forEach { (param, value) ->
                    if (value != null) parameter(param, value)
                }
            }
}
