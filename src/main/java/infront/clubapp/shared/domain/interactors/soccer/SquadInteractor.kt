package infront.clubapp.shared.domain.interactors.soccer

import infront.clubapp.shared.domain.models.config.CompetitionEntity
import infront.clubapp.shared.domain.models.config.CompetitionType
import infront.clubapp.shared.domain.models.soccer.PlayerDetailsEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The club's squad: the players of the CMS (profile, photo, biography, store link) joined by
 * player id with the season stats of the configured team.
 */
class SquadInteractor(
    private val soccerRepository: SoccerRepository,
    private val kenticoContentRepository: KenticoContentRepository,
    private val configRepository: ConfigRepository
) {

    /**
     * The season whose stats are shown: that of the first active league among the men's
     * competitions, else of the first men's competition.
     */
    private val statsCompetition: CompetitionEntity
        get() = configRepository.getConfig().menCompetitions.let { competitions ->
            competitions.firstOrNull { it.isActive && it.type == CompetitionType.LEAGUE } ?: competitions.first()
        }

    /**
     * Players keep the CMS order; a player the stats feed does not list gets null stats. Fails
     * when either request fails.
     */
    suspend fun getPlayers(): List<PlayerDetailsEntity> = coroutineScope {
        val teamId = configRepository.getConfig().teamId
        // Started before the CMS call so both requests run at once; if either fails,
        // coroutineScope cancels the other. statsCompetition throws NoSuchElementException when
        // the config lists no men's competitions.
        val stats = async { soccerRepository.getPlayerStats(teamId, statsCompetition.seasonId) }
        val players = kenticoContentRepository.getPlayers()
        // With duplicate player ids in the stats, the last one wins.
        val statsById = stats.await().associateBy { it.playerId }
        // Iterates the CMS list, so players present only in the stats are dropped.
        players.map { player ->
            val stat = statsById[player.playerId]
            PlayerDetailsEntity(
                playerId = player.playerId,
                shirtNumber = player.shirtNumber,
                firstName = player.firstName,
                lastName = player.lastName,
                positionType = player.positionType,
                playerStat = stat?.playerStat,
                teamStat = stat?.teamStat,
                playerBiography = player.playerBiography,
                storeUrl = player.storeUrl,
                playerImage = player.playerImage
            )
        }
    }
}
