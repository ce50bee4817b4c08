/*
 * Holds one player as decoded by kotlinx.serialization, with every field optional, and exposes its
 * stat list through lookups by name.
 */
package infront.clubapp.shared.data.soccer.models

import kotlinx.serialization.Serializable
import kotlin.text.toIntOrNull

@Serializable
class PlayerModel(
    val firstName: String? = null,
    val id: String? = null,
    val lastName: String? = null,
    val matchName: String? = null,
    val position: String? = null,
    val shirtNumber: String? = null,
    val stat: List<StatModel>? = null,
) {

    // Missing or non-numeric stats count as 0
    fun getIntStat(key: String): Int {
        // Takes the first entry with that exact name; "12.5" or " 7" do not parse and give 0,
        // while "-3" gives -3.
        return stat?.firstOrNull { it.name == key }?.value?.toIntOrNull() ?: 0
    }

    fun getStringStat(key: String): String {
        return stat?.firstOrNull { it.name == key }?.value ?: ""
    }

    companion object {
        const val DEFENDER = "Defender"
        const val FORWARD = "Forward"
        const val GOALKEEPER = "Goalkeeper"
        const val MIDFIELDER = "Midfielder"
    }
}
