package com.galvimex.domainmodels.soccer.details

import java.io.Serializable
import kotlin.math.abs

data class SoccerMatchStatsFloatValueEntity(
    val homeValue: Float,
    val awayValue: Float
) : Serializable {
    // Values are compared with a small tolerance
    override fun equals(other: Any?) =
        when {
            this === other -> true
            // Each side may differ by at most 0.001, so small float noise still counts as equal.
            other is SoccerMatchStatsFloatValueEntity -> !(abs(homeValue - other.homeValue) > 0.001f) && !(abs(awayValue - other.awayValue) > 0.001f)
            else -> false
        }

    // Tolerance-based equality is not transitive, so only a constant hash stays consistent with equals.
    override fun hashCode() = SoccerMatchStatsFloatValueEntity::class.hashCode()
}
