package infront.clubapp.matchui

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import infront.clubapp.matchui.mappers.StandingsUiMapper
import infront.clubapp.matchui.views.StandingsHeaderView
import infront.clubapp.matchui.views.StandingsItemView
import infront.clubapp.matchui.views.StandingsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The standings table as the standings screen and the home tab show it, fed by StandingsUiMapper. */
@RunWith(RobolectricTestRunner::class)
class StandingsViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun row(rank: Int, teamId: String, name: String, points: Int) = SoccerStandingsEntity(
        rank, SoccerTeamEntity(teamId, null, name, name, null), 10, points, 5, 2, 3, 12, 9, "3",
        StandingsEvolutionEntity.SAME, "round-10"
    )

    @Test
    fun tableListsTheGroupAndMarksTheClubsRow() {
        val group = SoccerStandingGroupEntity(
            "g", null, listOf(row(1, "rival", "Rival", 24), row(2, "club", " Club ", 21), row(3, "other", "Other", 17))
        )
        val table = StandingsUiMapper().mapGroup("League", "Total", "club", group)
        val view = StandingsView(activity)
        activity.setContentView(view)
        view.setData(table)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, view.childCount)
        val rows = (0 until view.childCount).map { view.getChildAt(it) as StandingsItemView }
        fun StandingsItemView.text(id: Int) = findViewById<TextView>(id)
        assertEquals(listOf("Rival", "Club", "Other"), rows.map { it.text(R.id.team).text.toString() })
        assertEquals("21", rows[1].text(R.id.points).text.toString())
        val selected = ContextCompat.getColor(activity, R.color.matchui_standings_selected_text)
        val plain = ContextCompat.getColor(activity, R.color.matchui_standings_item_text)
        assertEquals(listOf(plain, selected, plain), rows.map { it.text(R.id.team).currentTextColor })
        assertEquals(
            R.drawable.matchui_standings_item_selected_bkg,
            shadowOf(rows[1].background).createdFromResId
        )
        assertEquals("round-10", table.roundName)
    }

    @Test
    fun headerTitlesTheTeamColumnWithTheRoundOrTheDefault() {
        val header = StandingsHeaderView(activity)
        val team = header.findViewById<TextView>(R.id.team)

        header.round = "Group A"
        assertEquals("Group A", team.text.toString())
        header.round = null
        assertEquals("Team", team.text.toString())
    }
}
