/*
 * Displays one lineup player's number and name: init inflates the layout and finds both TextViews,
 * and each player assignment writes into them.
 */
package infront.clubapp.lineups.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import infront.clubapp.lineups.R

internal class LineupPlayerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This default goes straight to the backing field without calling the setter, so the
     * not-yet-assigned text views are left untouched.
     */
    var player: FieldPlayerLineupUi = FieldPlayerLineupUi("", "", "", 0, 0)
        set(value) {
            field = value
            number.text = value.playerNumber
            name.text = value.playerName
        }

    private val number: TextView
    private val name: TextView

    init {
        View.inflate(context, R.layout.lineup_player_view, this)
        number = findViewById(R.id.number)
        name = findViewById(R.id.name)
    }
}
