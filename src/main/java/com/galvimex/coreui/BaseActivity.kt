/*
 * Base activity that applies system UI visibility flags and requests portrait orientation before
 * the framework creation step, and writes a state flag into the saved bundle. The flag mask comes
 * from two boolean resources, so whether the status and navigation bars are light can differ per
 * resource configuration.
 */
package com.galvimex.coreui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import androidx.appcompat.app.AppCompatActivity
import com.galvimex.kotlin.extensions.getColorInt

abstract class BaseActivity : AppCompatActivity() {

    protected open fun setSystemUiFlags() {
        window.decorView.systemUiVisibility = defaultFlags
    }

    open fun requestScreenOrientation() {
        // Any exception from the orientation request is swallowed, so onCreate continues.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
    }

    open fun checkConnectionState() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        setSystemUiFlags()
        requestScreenOrientation()
        super.onCreate(savedInstanceState)
    }

    /**
     * For example, with both booleans true the mask is light navbar, light status bar, layout
     * fullscreen and layout stable; with both false only the two layout flags remain.
     */
    val defaultFlags: Int
        get() {
            val lightNavBar = if (resources.getBoolean(R.bool.coreui_is_light_navbar)) {
                SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                0
            }
            val lightStatus = if (resources.getBoolean(R.bool.coreui_is_light_statusbar)) SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0

            return lightNavBar or lightStatus or
                    SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

    val defaultStatusBarColor: Int
        get() = getColorInt(R.color.coreui_statusbar_color)

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(SAVE_FRAGMENTS_STATE, saveStateAfterRecreate)
        super.onSaveInstanceState(outState)
    }

    var saveStateAfterRecreate = false

    companion object {
        const val SAVE_FRAGMENTS_STATE = "save_state"
    }
}
