/*
 * Holds a drawable resource id and whether that image may be tinted.
 */
package infront.clubapp.livetext.models

data class ImageRes(
    val resId: Int,
    val canTint: Boolean
)
