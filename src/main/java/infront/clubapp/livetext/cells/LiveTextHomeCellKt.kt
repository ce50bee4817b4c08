/*
 * Fills a home or away live text row from one entry. It copies the title, minute and commentary,
 * then picks a text and background colour pair by whether the entry belongs to the app's club. It
 * applies that pair to the icon, title, commentary and background, and loads the team logo. The
 * JvmName fixes the generated class name to LiveTextHomeCellKt.
 */
@file:JvmName("LiveTextHomeCellKt")

package infront.clubapp.livetext.cells

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.galvimex.coreui.utils.extensions.CachePolicy
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.kotlin.extensions.getColorInt
import com.galvimex.kotlin.extensions.getDrawableRes
import com.galvimex.kotlin.extensions.tintDrawableByColor
import infront.clubapp.livetext.R
import infront.clubapp.livetext.models.LiveTextUI

fun bind(
    data: LiveTextUI,
    title: TextView,
    minute: TextView,
    commentary: TextView,
    background: View,
    icon: ImageView,
    teamLogo: ImageView
) {
    title.text = data.title
    minute.text = data.minute
    commentary.text = data.description
    // Both colours are chosen together, e.g. isAppClub true gives the app club text colour and
    // background tint. The minute text keeps its layout colour.
    val (textColor, bgColor) = if (data.isAppClub) {
        icon.context.getColorInt(R.color.livetext_app_club_text) to
        background.context.getColorInt(R.color.livetext_app_club_bg_tint)
    } else {
        icon.context.getColorInt(R.color.livetext_competitor_text) to
        background.context.getColorInt(R.color.livetext_competitor_bg_tint)
    }
    // Only tintable icons take the chosen text colour; other icons are drawn untinted.
    if (data.imageRes != null) {
        icon.isVisible = true
        icon.setImageDrawable(
            icon.context.getDrawableRes(data.imageRes.resId).let { drawable ->
                if (data.imageRes.canTint)
                    drawable.tintDrawableByColor(textColor)
                else
                    drawable
            }
        )
    } else {
        // Hiding it resets a recycled row that showed an icon for an earlier entry.
        icon.isVisible = false
    }
    title.setTextColor(textColor)
    commentary.setTextColor(textColor)
    background.background.tintDrawableByColor(bgColor)
    // A null logo URL is passed on as an empty string, together with the team placeholder drawable
    // and the DAY cache policy.
    teamLogo.load(
        url = data.teamLogo.orEmpty(),
        placeholder = R.drawable.matchui_schedule_team_placeholder,
        cachePolicy = CachePolicy.DAY
    )
}
