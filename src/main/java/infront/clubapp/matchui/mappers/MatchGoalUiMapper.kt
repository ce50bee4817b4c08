package infront.clubapp.matchui.mappers

import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.domainmodels.soccer.details.SoccerMatchLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchTeamLineupEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import infront.clubapp.matchui.models.PlayerGoalUI
import infront.clubapp.matchui.utils.getFormattedTime

class MatchGoalUiMapper(private val resourceProvider: ResourceProvider) {
    fun mapFrom(
        goals: List<SoccerEventGoalEntity>,
        lineups: SoccerMatchLineupEntity?,
        teamId: String,
        isHomeTeam: Boolean
    ): List<PlayerGoalUI> {
        // A team's goals are its own non-own-goals plus the opponent's own goals
        val teamGoals = goals.filter {
            if (it.teamId == teamId) !it.isOwn else it.isOwn
        }
        return teamGoals.map {
            val isOwn = it.isOwn
            val isPenalty = it.isPenalty
            val time = it.eventTime.getFormattedTime()
            // Name lookup goes lineup first, then this goal's scorerName, then empty string; a
            // findPlayer miss returns null, so the fallback also runs when the scorer is not
            // listed.
            val playerName = lineups?.findPlayer(it.scorerId) ?: it.scorerName ?: ""
            PlayerGoalUI(playerName, getGoalsLabel(playerName, time), time, isOwn, isPenalty, isHomeTeam)
        }
    }

    /**
     * Label is the formatted time then the name, e.g. "45' Smith" if time formats as "45'".
     */
    private fun getGoalsLabel(playerName: String, minutes: String): String {
        return "$minutes $playerName"
    }

    private fun SoccerMatchLineupEntity.findPlayer(scorerId: String?) : String? {
        fun SoccerMatchTeamLineupEntity.check() =
            bench.find { it.playerId == scorerId } ?: pitch.find { it.playerId == scorerId }
        // Bench is searched before pitch, home before away; knownName is preferred, lastName is
        // the fallback, and null when neither side lists the scorer.
        return (homeTeam.check() ?: awayTeam.check())?.knownName ?: (homeTeam.check() ?: awayTeam.check())?.lastName
    }
}
