package infront.clubapp.shared.utils.extensions

import infront.clubapp.shared.utils.AppLocaleManager

/**
 * The text in the app's current language, else in any other language the map holds, else "".
 */
fun HashMap<String, String>?.toDefaultLocaleString(): String =
    this?.get(AppLocaleManager.getCurrentLang()) ?: this?.values?.firstOrNull() ?: ""
