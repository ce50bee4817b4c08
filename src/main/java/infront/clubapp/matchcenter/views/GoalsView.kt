/*
 * Renders a match's goals as a vertical stack of inflated rows, one per goal. Assigning goals
 * stores the list and calls updateUi, which passes the count to generateViews with a creator
 * lambda that inflates and adds a row and a binder lambda that fills the row at each index from
 * the same list.
 */
package infront.clubapp.matchcenter.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.galvimex.kotlin.extensions.generateViews

import infront.clubapp.matchcenter.R
import infront.clubapp.matchcenter.databinding.MatchcenterPlayerGoalBinding
import infront.clubapp.matchui.models.PlayerGoalUI

class GoalsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only in the creator lambda to align new rows, so set it before assigning goals.
     */
    var isHome: Boolean = false

    var goals: List<PlayerGoalUI> = emptyList()
        set(value) {
            field = value
            updateUi(value)
        }

    init {
        orientation = VERTICAL
    }

    private fun updateUi(goals: List<PlayerGoalUI>) {
        this.generateViews(goals.size, { viewGroup ->
            val view = View.inflate(context, R.layout.matchcenter_player_goal, null)
            view.apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = if (isHome) {
                        Gravity.START
                    } else {
                        Gravity.END
                    }
                }
            }
            addView(view)
        }, { index, view ->
            val binding = MatchcenterPlayerGoalBinding.bind(view)
            val goalUI = goals[index]
            // Own goals get their own icon; penalties and regular goals share the standard one.
            val icon = if (goalUI.isOwnGoal) {
                R.drawable.matchui_own_goal_icon
            } else {
                R.drawable.matchui_goal_icon
            }
            binding.apply {
                playerGoals.text = goalUI.goalLabel
                // Text alignment follows the goal's own isHomeTeam flag, while row alignment
                // follows the view's isHome.
                playerGoals.gravity = if (goalUI.isHomeTeam) {
                    Gravity.START
                } else {
                    Gravity.END
                }
                suffix.visibility = if (goalUI.isOwnGoal || goalUI.isPenalty) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Own goal wins over penalty: a goal flagged as both shows only the own-goal
                // suffix.
                suffix.text = if (goalUI.isOwnGoal) {
                    " (${context.getString(infront.clubapp.matchui.R.string.matchcenter_own_goal)})"
                } else if (goalUI.isPenalty) {
                    " (" + context.getString(infront.clubapp.matchui.R.string.matchcenter_penalty_goal) + ")"
                } else {
                    ""
                }
                // Exactly one icon slot is visible: the start slot for home-team goals, the end
                // slot otherwise.
                iconStart.visibility = if (goalUI.isHomeTeam) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                iconEnd.visibility = if (goalUI.isHomeTeam) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (goalUI.isHomeTeam) {
                    iconStart.setImageResource(icon)
                } else {
                    iconEnd.setImageResource(icon)
                }
            }
        })
    }
}
