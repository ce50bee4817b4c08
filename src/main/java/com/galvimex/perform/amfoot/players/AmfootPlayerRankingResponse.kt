/*
 * Serializable holder for a decoded player ranking: a type string plus a list of players, both
 * nullable and read-only outside the class.
 */
package com.galvimex.perform.amfoot.players

import kotlinx.serialization.Serializable

@Serializable
class AmfootPlayerRankingResponse {
    var playerRanking: AmfootPlayerRanking? = null
        private set

    @Serializable
    class AmfootPlayerRanking {
        var type: String? = null
            private set
        var player: List<AmfootPlayer>? = null
            private set

        companion object
    }

    companion object {
        /**
         * Expected values for the ranking's type field; the field is a plain String, so nothing
         * enforces them.
         */
        const val TYPE_PASSING = "passing"
        const val TYPE_RUSHING = "rushing"
        const val TYPE_RECEIVING = "receiving"
    }
}
