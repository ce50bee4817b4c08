/*
 * Enumerates home, away and total standings, each with a lowercase string key.
 */
package infront.clubapp.shared.data.soccer

enum class StandinsType(val key: String) {
    HOME("home"),
    AWAY("away"),
    TOTAL("total")
}
