/*
 * Declares one method that returns the current language as a String code.
 */
package infront.clubapp.shared.domain.utils

interface LocaleManager {
    fun getCurrentLang(): String
}
