/*
 * Maps a possibly null Uri to a deep link entity, or null.
 */
package infront.clubapp.navigation.deeplink

import android.net.Uri

interface DeepLinkMapper {
    fun mapFrom(uri: Uri?): DeepLinkEntity?
}
