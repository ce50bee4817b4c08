/*
 * Bundles one player's lineup data; only icon and position may be null.
 */
package infront.clubapp.lineups.views

data class PlayerLineupUi(val id: String, val playerName: String, val playerShirt: String, val playerEvents: List<PlayerEvent>,
                          val icon: String?, val position: String?)
