/*
 * Checks two match UI mappers using strings from the real resources. MatchGoalUiMapper picks one
 * team's goals from a shared goal list and labels them, and MatchRoundMapper names a round. goal
 * builds first-half goal events whose id comes from the minute and whose feed name is "Name" plus
 * the scorer id. The expected labels therefore follow directly from the arguments.
 */
package infront.clubapp.matchui

import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPlayerEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchTeamLineupEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import infront.clubapp.matchui.mappers.MatchGoalUiMapper
import infront.clubapp.matchui.mappers.MatchRoundMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MatchMappersTest {

    /**
     * Resources come from the Robolectric application.
     */
    private val rp = ResourceProvider(RuntimeEnvironment.getApplication())

    private fun goal(scorer: String, team: String, minute: Int, added: Int? = null, own: Boolean = false, penalty: Boolean = false) =
        SoccerEventGoalEntity("g$minute", scorer, SoccerEventTimeEntity(SoccerEventPeriod.FIRST_HALF, minute, added), own, team, "Name $scorer", penalty)

    /**
     * One club penalty in added time, one own goal by a rival player and one regular rival goal.
     */
    private val goals = listOf(
        goal("p1", "club", 45, added = 2, penalty = true),
        goal("p9", "rival", 60, own = true),
        goal("p5", "rival", 70)
    )

    @Test
    fun teamGoalsTakeTheOpponentsOwnGoalsAndEachScorersName() {
        // Without lineups, names come from the goal events.
        val home = MatchGoalUiMapper(rp).mapFrom(goals, null, "club", isHomeTeam = true)

        // Minutes carry a trailing apostrophe and added time reads "+2". The rival player's own
        // goal counts for the club.
        assertEquals(listOf("45+2' Name p1", "60' Name p9"), home.map { it.goalLabel })
        assertEquals(listOf(true, false), home.map { it.isPenalty })
        assertEquals(listOf(false, true), home.map { it.isOwnGoal })
        // The rival keeps only its regular goal, since its player's own goal went to the club.
        assertEquals(listOf("70' Name p5"), MatchGoalUiMapper(rp).mapFrom(goals, null, "rival", false).map { it.goalLabel })
    }

    @Test
    fun lineupNamesWinOverTheFeedsScorerName() {
        // The player's id matches scorer p1.
        val player = SoccerMatchPlayerEntity("p1", "9", "Gianluca", "Rossi", null, "Bomber", 9, null, 1, 0, 0, 90, 0, 0)
        // Only the home lineup has a player; the away lineup is empty.
        val lineups = SoccerMatchLineupEntity(
            SoccerMatchTeamLineupEntity(null, listOf(player), emptyList(), null),
            SoccerMatchTeamLineupEntity(null, emptyList(), emptyList(), null)
        )

        // p9's own goal counts for the club, and p9 is in neither lineup
        assertEquals(listOf("Bomber", "Name p9"), MatchGoalUiMapper(rp).mapFrom(goals, lineups, "club", true).map { it.playerName })
    }

    @Test
    fun knownRoundsAreNamedAndOthersCountMatchdays() {
        val mapper = MatchRoundMapper(rp)

        // A known round type gets its resource name instead of the feed's plural text.
        assertEquals("Quarter-final", mapper.mapRoundName(SoccerRoundEntity("r", "Quarter-finals", null, SoccerRoundTypeEntity.QUARTER_FINAL)))
        // A plain round is named from its number, and the feed's "Week 3" is not used.
        assertEquals("Matchday 3", mapper.mapRoundName(SoccerRoundEntity("r", "Week 3", 3, SoccerRoundTypeEntity.ROUND)))
    }
}
