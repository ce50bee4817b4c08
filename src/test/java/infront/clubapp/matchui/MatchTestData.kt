package infront.clubapp.matchui

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchInfoEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import infront.clubapp.shared.domain.models.config.AppCategoriesEntity
import infront.clubapp.shared.domain.models.config.ConfigEntity
import infront.clubapp.shared.domain.models.config.ForceUpdateEntity
import infront.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository

/** Entities for the matchui tests, built the way the data layer hands them to the mappers. */
internal fun scheduleMatch(
    status: MatchStatusEntity,
    dateInMillis: Long,
    score: ScoreEntity? = null,
    penaltyScore: ScoreEntity? = null,
    time: SoccerMatchTimeEntity = SoccerMatchTimeEntity(null, 0, 0, SoccerMatchPeriod.FIXTURE),
    isTba: Boolean = false
) = ScheduleMatchEntity(
    SoccerMatchEntity(
        matchId = "m1",
        homeTeam = SoccerTeamEntity("club", null, "Club", "CLU", "CLU"),
        awayTeam = SoccerTeamEntity("rival", null, "Rival", "RIV", "RIV"),
        dateInMillis = dateInMillis,
        isTba = isTba,
        matchStatus = status,
        matchInfo = SoccerMatchInfoEntity(
            SoccerRoundEntity("r7", null, 7, SoccerRoundTypeEntity.ROUND), null, null, null, score, penaltyScore
        ),
        matchTime = time,
        liveData = null
    )
)

/** A config repository holding one config, as the splash leaves it after loading. */
internal fun configRepository(ticketingUrl: HashMap<String, String>?) = object : ConfigRepository {
    private val config = ConfigEntity(
        ForceUpdateEntity(ForceUpdateEntity.Type.NONE, null), emptyList(), "club", emptyList(), "",
        AppCategoriesEntity(emptyList(), emptyList(), emptyList()), ticketingUrl, 0L, "", "",
        emptyList(), emptyList()
    )

    override suspend fun loadConfig(timeoutInMillis: Long?) = config
    override fun getConfig() = config
}
