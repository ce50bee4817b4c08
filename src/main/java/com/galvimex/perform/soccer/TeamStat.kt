package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Deserialized stat row; every field is optional and stays null when the key is absent from the
 * payload.
 */
@Serializable
class TeamStat {
    @SerialName("fh")
    var fh: String? = null
    @SerialName("sh")
    var sh: String? = null
    @SerialName("type")
    var type: String? = null
    @SerialName("value")
    var value: String? = null

    // Resolves the raw type string to a known stat type, or null if none matches
    fun typeEnum(): TeamStatType? {
        try {
            for (stat in TeamStatType.values()) {
                if (stat.textType == type) {
                    return stat
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Null when value is missing or not a parsable number, e.g. "54.3" gives 54.3f but "4-4-2"
     * gives null.
     */
    fun getValueAsFloat() = value?.toFloatOrNull()
}
