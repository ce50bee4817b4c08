/*
 * Maps language codes to text, adding "en" or "it" only when given; for example, ("Hi", null)
 * yields just {"en"="Hi"}.
 */
package infront.clubapp.shared.domain.models.config

typealias LocalizedString = HashMap<String, String>

fun localizedStringOf(en: String?, it: String?): LocalizedString = LocalizedString().apply {
    en?.let { put("en", it) }
    it?.let { put("it", it) }
}
