/*
 * Loads a lineup image into an ImageView with a placeholder drawable and a 10 dp inset on all four
 * sides.
 */
@file:JvmName("FieldLineupsCellKt")

package infront.clubapp.lineups.item.cells

import android.widget.ImageView
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.kotlin.extensions.dpToPx
import infront.clubapp.lineups.R

internal fun ImageView.loadLineupLogo(url: String?) {
    val margin = context.dpToPx(10)
    // A null URL is passed on as an empty string.
    centerCrop(url.orEmpty(), R.drawable.lineups_player_placeholder, margin, margin, margin, margin)
}
