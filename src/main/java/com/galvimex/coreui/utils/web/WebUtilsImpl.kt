/*
 * Opens web pages from the app and turns HTML into displayable text. openCustomTab builds a Custom
 * Tab in the theme's colorPrimary and launches it from the activity that activityHolder reports as
 * current, or else from the stored context in a new task. If no app can handle the tab it falls
 * back to openInBrowser. Other failures are only logged, so callers never get an error back.
 */
package com.galvimex.coreui.utils.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import com.galvimex.coreui.R
import com.galvimex.kotlin.extensions.getAttrColor
import infront.clubapp.shared.utils.WebUtils
import java.io.IOException

class WebUtilsImpl(
    private val context: Context,
    private val activityHolder: ActivityHolder
) : WebUtils {

    companion object {
        private val TAG: String = WebUtilsImpl::class.java.simpleName
    }

    override fun openCustomTab(url: String, startAnimation: Int?, endAnimation: Int?) {
        // An empty URL launches nothing, not even the browser fallback.
        if (url.isEmpty()) {
            return
        }
        try {
            val customTabsIntent = CustomTabsIntent.Builder().apply {
                setToolbarColor(context.getAttrColor(R.attr.colorPrimary))
                // Custom animations apply only when both are given, and a stock fade fills the
                // other half of each transition.
                if (startAnimation != null && endAnimation != null) {
                    setStartAnimations(context, startAnimation, android.R.anim.fade_out)
                    setExitAnimations(context, android.R.anim.fade_in, endAnimation)
                }
            }.build()

            // Without a current activity the tab has to be started in a new task from the application context
            activityHolder.currentActivity
                ?.let { customTabsIntent.launchUrl(it, Uri.parse(url)) }
                ?: customTabsIntent.apply {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.launchUrl(context, Uri.parse(url))

        } catch (ex: ActivityNotFoundException) {
            // Reached when no installed app handles the Custom Tab intent, so the page is retried
            // as a plain view intent.
            openInBrowser(url)
        } catch (ex: Exception) {
            Log.e(TAG, ex.message ?: "")
        }
    }

    override fun openInBrowser(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK lets this start even when the stored context is not an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (ex: Exception) {
            Log.e(TAG, ex.message ?: "")
        }
    }

    override fun readHtmlFromAssets(context: Context, path: String): String? {
        return try {
            val inputStream = context.assets.open(path)
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
            inputStream.close()
            String(bytes, Charsets.UTF_8)
        } catch (e: IOException) {
            null
        }
    }

    override fun fromHtml(html: String): CharSequence {
        // FROM_HTML_MODE_LEGACY on API 24 and up keeps the parsing of the one-argument call used
        // on older versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }
}
