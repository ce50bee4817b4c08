/*
 * Sealed marker type, so its implementations must share this package and module.
 */
package infront.clubapp.shared.domain.models.home

sealed interface HomeHeaderEntity {
}
