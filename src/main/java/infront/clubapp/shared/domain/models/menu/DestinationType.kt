/*
 * The two kinds a menu destination can be, WEB or NATIVE.
 */
package infront.clubapp.shared.domain.models.menu

enum class DestinationType {
    WEB,
    NATIVE
}
