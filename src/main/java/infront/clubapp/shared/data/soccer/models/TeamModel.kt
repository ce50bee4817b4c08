package infront.clubapp.shared.data.soccer.models

import kotlinx.serialization.Serializable

/**
 * The team ("contestant") of a season-stats answer, with its own season stats.
 */
@Serializable
class TeamModel(
    val id: String? = null,
    val name: String? = null,
    val code: String? = null,
    val stat: List<StatModel>? = null,
) {

    /**
     * Same rule as [PlayerModel.getIntStat]: the first stat with this exact name, 0 when missing
     * or not a whole number.
     */
    fun getIntStat(key: String): Int {
        // toIntOrNull gives null for decimals like "1.5" or blank values, which then read as 0.
        return stat?.firstOrNull { it.name == key }?.value?.toIntOrNull() ?: 0
    }
}
