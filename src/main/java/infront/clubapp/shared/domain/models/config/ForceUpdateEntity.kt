/*
 * Pairs an update requirement level, one of three kinds, with an optional link.
 */
package infront.clubapp.shared.domain.models.config

data class ForceUpdateEntity(
    val type: Type,
    val url: String?,
) {
    enum class Type {
        FORCE,
        SOFT,
        NONE
    }
}
