/*
 * Holds players grouped into rows, one inner list per row, plus a scheme name.
 */
package infront.clubapp.lineups.views

internal data class FieldLineupUi(
        val players: List<List<FieldPlayerLineupUi>>,
        val schemeName: String
)
