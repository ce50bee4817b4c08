/*
 * Coarse device orientation buckets; UNKNOWN marks tilt angles that fit neither bucket.
 */
package infront.clubapp.video.details

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    UNKNOWN
}
