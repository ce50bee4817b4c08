/*
 * Holds a manager's id, name and an optional logo string.
 */
package infront.clubapp.lineups.views

internal data class ManagerLineupUi(
        val id: String,
        val name: String,
        val logo: String?
)
