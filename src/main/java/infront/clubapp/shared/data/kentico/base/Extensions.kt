/*
 * Null-tolerant shorthand getters that read the first list item's codename or URL, or a plain
 * string value.
 */
package infront.clubapp.shared.data.kentico.base

val KenticoValueModel<List<KenticoCodenameModel>>?.firstString: String? get() = this?.value?.firstOrNull()?.codename
/**
 * Only the exact codename "true" counts.
 */
val KenticoValueModel<List<KenticoCodenameModel>>?.firstBoolean: Boolean get() = this?.value?.firstOrNull()?.codename == "true"

val KenticoValueModel<List<KenticoImageModel>>?.firstUrl: String? get() = this?.value?.firstOrNull()?.url

val KenticoValueModel<String>?.valueOrEmpty: String get() = this?.value.orEmpty()
