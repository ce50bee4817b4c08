/*
 * Wraps a drawable resource id for a lineup icon.
 */
package infront.clubapp.lineups.views

import androidx.annotation.DrawableRes

internal data class LineupIcon(@DrawableRes val resId: Int)
