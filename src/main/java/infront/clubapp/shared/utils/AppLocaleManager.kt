/*
 * Picks the app language from the device locale, limited to a list that Koin injects under
 * SUPPORTED_LANGUAGES.
 */
package infront.clubapp.shared.utils

import infront.clubapp.shared.di.SUPPORTED_LANGUAGES
import infront.clubapp.shared.domain.utils.LocaleManager
import java.util.Locale
import org.koin.core.KoinComponent
import org.koin.core.inject

object AppLocaleManager: LocaleManager, KoinComponent {

    /**
     * Resolved lazily on first use, so Koin must be started before getCurrentLang runs.
     */
    val supportedLanguages: List<String> by inject(SUPPORTED_LANGUAGES)

    // Falls back to Italian when the device language is not supported
    override fun getCurrentLang(): String {
        val deviceLang = Locale.getDefault().language
        return if (supportedLanguages.contains(deviceLang)) deviceLang else Locale.ITALIAN.language
    }

    fun getCurrentLocale(): Locale = Locale(getCurrentLang())
}
