/*
 * Draws a formation as a vertical stack of horizontal rows, one per inner list of lineups.players,
 * with a LineupPlayerView per player; setting lineups rebuilds all children.
 */
package infront.clubapp.lineups.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlin.collections.emptyList

internal class LineupsFieldView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    var lineups: FieldLineupUi = FieldLineupUi(emptyList(), "")
        set(value) {
            // Data class equality lets an identical lineup skip a full rebuild.
            if (field != value) {
                field = value
                fillData(value)
            }
        }

    private fun fillData(lineups: FieldLineupUi) {
        // Clearing first stops repeated rebuilds from stacking rows.
        removeAllViews()
        for (linePlayers in lineups.players) {
            val line = createLine()
            for (player in linePlayers) {
                line.addView(createPlayerView(player))
            }
            addView(line)
        }
    }

    private fun createLine(): LinearLayout = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Height 0 with weight 1 splits the height evenly: four rows get a quarter each.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
    }

    private fun createPlayerView(playerUi: FieldPlayerLineupUi): View = LineupPlayerView(context).apply {
        player = playerUi
        // Width 0 with weight 1 splits the row evenly: three players get a third each.
        layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
            gravity = Gravity.CENTER
        }
    }
}
