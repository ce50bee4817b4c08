/*
 * Models a serialized standings payload: a competition plus stages, each holding divisions whose
 * ranking is a list of Standing. Both lookups read only the first stage and select divisions by
 * matching type. Setters are private, so outside code can only read these values.
 */
package com.galvimex.perform.soccer.standing

import com.galvimex.perform.soccer.Competition
import kotlinx.serialization.Serializable

@Serializable
class StandingResponse {

    var competition: Competition? = null
        private set
    var stage: List<Stage>? = null
        private set

    /**
     * Returns the ranking of the first division in the first stage whose type matches. It gives
     * null when there are no stages, no divisions or no match. A null type matches only a division
     * whose type is also null.
     */
    fun getStandings(type: String?): List<Standing>? {
        return stage?.firstOrNull()?.division?.firstOrNull { it.type == type }?.ranking
    }

    fun getDivisions(type: String): List<Division>? {
        // Unlike getStandings, this keeps every division of the type, such as several groups. It
        // returns an empty list when none match.
        return stage?.firstOrNull()?.division?.filter { it.type == type }
    }

    @Serializable
    class Stage {
        var division: List<Division>? = null
            private set
        var id: String? = null
            private set
        var formatId: String? = null
            private set
        var name: String? = null
            private set
        val horizontal: Int = 0
        val vertical: Int = 0
        var startDate: String? = null
            private set
        var endDate: String? = null
            private set
    }

    @Serializable
    class Division {
        var type: String? = null
            private set
        var ranking: List<Standing>? = null
            private set
        var groupName: String? = null
            private set
        var groupId: String? = null
            private set

        /**
         * Two divisions are equal when type and groupName match, even if ranking or groupId
         * differ. hashCode uses the same two fields, so hashed sets and maps treat such
         * divisions as one.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else {
                if (other is Division) {
                    return type == other.type && groupName == other.groupName
                }
                false
            }
        }

        override fun hashCode(): Int {
            return 31 * (type?.hashCode() ?: 0) + (groupName?.hashCode() ?: 0)
        }
    }
}
