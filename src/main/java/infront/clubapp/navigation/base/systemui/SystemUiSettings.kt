/*
 * Mutable, serializable pair of system UI visibility flags and status bar color.
 */
package infront.clubapp.navigation.base.systemui

import androidx.annotation.ColorInt
import java.io.Serializable

data class SystemUiSettings(var flags: Int, @ColorInt var statusBarColor: Int) : Serializable
