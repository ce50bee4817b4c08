/*
 * Declares one shared constant, a default item count of five, with no logic.
 */
package infront.clubapp.shared.domain.interactors.extensions

const val DEFAULT_HOME_ITEM_COUNT = 5
