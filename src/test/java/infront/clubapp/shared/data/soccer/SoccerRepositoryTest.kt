/*
 * Checks the soccer repository from Koin against the Opta sample season served by TestServer. It
 * covers standings split into total, home and away, and a match query over a range with no
 * fixtures. Each test body runs in runBlocking, since the repository suspends.
 */
package infront.clubapp.shared.data.soccer

import infront.clubapp.shared.TestServer
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SoccerRepositoryTest {

    private lateinit var repository: SoccerRepository

    @Before
    fun setUp() {
        repository = TestServer.startKoin().koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun standingsComeByDivisionType() = runBlocking {
        val standings = repository.getStandings(OptaSample.LEAGUE_SEASON)

        // Returns the club's row in the stage's only group. single() fails if a stage has no group
        // or more than one.
        fun played(stage: com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity) =
            stage.groups.single().standings.first { it.team.teamId == OptaSample.CLUB }.matchesPlayed
        // Total 7 equals home 4 plus away 3, so the three tables agree with each other.
        assertEquals(listOf(7, 4, 3), listOf(played(standings.total), played(standings.home), played(standings.away)))
        val leader = standings.total.groups.single().standings.first()
        assertEquals(OptaSample.CLUB, leader.team.teamId)
        // The logo URL is nullable, so the !! fails the test if the leader has none. The URL is
        // expected to end with the team id.
        assertTrue(leader.team.logoImageUrl!!.endsWith("/${OptaSample.CLUB}.png"))
    }

    @Test
    fun noMatchesInRangeGivesAnEmptyList() = runBlocking {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86_400_000.
        val day = 24 * 60 * 60 * 1000L

        // A one-day window from 1000 to 1001 days after the epoch holds no sample match. The
        // repository must return an empty list rather than throw.
        val matches = repository.getMatches(OptaSample.LEAGUE_SEASON, OptaSample.CLUB, 1000 * day, 1001 * day)

        assertEquals(emptyList<Any>(), matches)
    }
}
