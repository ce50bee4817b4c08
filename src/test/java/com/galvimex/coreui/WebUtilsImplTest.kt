/*
 * Checks how the web helper starts browser intents: a plain view intent from the application
 * context, and a custom tab started from whichever activity the ActivityHolder is tracking.
 */
package com.galvimex.coreui

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.galvimex.coreui.utils.web.ActivityHolder
import com.galvimex.coreui.utils.web.WebUtilsImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebUtilsImplTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Registered on the application before any activity is built, so the activity created in the
     * second test reaches the holder through its lifecycle callbacks.
     */
    private val holder = ActivityHolder().also { app.registerActivityLifecycleCallbacks(it) }
    private val webUtils = WebUtilsImpl(app, holder)

    @Test
    fun openInBrowserStartsAViewIntentInANewTask() {
        webUtils.openInBrowser("https://example.org/news/1")

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.org/news/1"), intent.data)
        // The application context is not an activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from such a context.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun customTabStartsFromTheCurrentActivityAndEmptyLinksOpenNothing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        webUtils.openCustomTab("")
        assertNull(shadowOf(activity).nextStartedActivity)

        webUtils.openCustomTab("https://example.org/shop")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.org/shop"), intent.data)
        // Started from the activity itself, so no new-task flag is set; the empty link before it
        // started nothing at all.
        assertEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
