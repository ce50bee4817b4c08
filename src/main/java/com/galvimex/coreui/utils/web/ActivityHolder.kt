package com.galvimex.coreui.utils.web

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the activity the user sees (the last one created, started or resumed) while it lives, so
 * links and notifications can start from it instead of a new task. Registered by the application.
 */
class ActivityHolder : Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly, so the holder never keeps a finished activity in memory.
     */
    private var current: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() = current?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = hold(activity)

    override fun onActivityStarted(activity: Activity) = hold(activity)

    override fun onActivityResumed(activity: Activity) = hold(activity)

    /**
     * Pausing or stopping keeps the activity held, so the held activity may be in the background.
     */
    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the held activity itself is destroyed. Destroying any other activity
        // keeps it.
        if (currentActivity === activity) current = null
    }

    private fun hold(activity: Activity) {
        current = WeakReference(activity)
    }
}
