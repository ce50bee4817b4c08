/*
 * Holds at most one deep link; clear() resets hasValue to false.
 */
package infront.clubapp.navigation.deeplink

class DeepLinkHolder {
    var deepLink: DeepLinkEntity? = null

    val hasValue: Boolean
        get() = deepLink != null

    fun clear() {
        deepLink = null
    }
}
