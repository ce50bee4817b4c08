package infront.clubapp.splash

/**
 * What the splash screen shows once the config is loaded.
 */
sealed class SplashNextPage

/**
 * Go straight to the main screen; an object, since it carries no data.
 */
object OpenHome : SplashNextPage()

/**
 * The app's version is no longer supported: a dialog that only leads to [url] (the store page).
 */
data class ShowForceUpdateDialog(val url: String) : SplashNextPage()

/**
 * A newer version exists: a dialog with update ([url]) and later (go on to the main screen).
 */
data class ShowSoftUpdateDialog(val url: String) : SplashNextPage()
