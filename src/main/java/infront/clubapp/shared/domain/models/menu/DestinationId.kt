/*
 * Enumerates menu destinations, each paired with a lowercase string key visible only within its
 * module.
 */
package infront.clubapp.shared.domain.models.menu

enum class DestinationId(internal val key: String) {
    SETTINGS("settings"),
    SOCIAL("social"),
    SOCIAL_ITEM("social_item"),
    PRIVACY("privacy"),
    UNKNOWN("unknown")
}
