/*
 * Declares web helpers: opening URLs in a browser or custom tab with optional animations, turning
 * HTML into a CharSequence, and reading HTML assets.
 */
package infront.clubapp.shared.utils

import android.content.Context
import androidx.annotation.AnimRes

interface WebUtils {
    fun openInBrowser(url: String)
    fun openCustomTab(
        url: String,
        @AnimRes startAnimation: Int? = null,
        @AnimRes endAnimation: Int? = null,
    )

    fun fromHtml(html: String): CharSequence

    fun readHtmlFromAssets(context: Context, path: String): String?
}
