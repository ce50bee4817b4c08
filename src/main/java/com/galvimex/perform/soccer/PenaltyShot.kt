/*
 * Mutable serializable record of one penalty shot, where every field is nullable and stays null
 * when it is absent.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class PenaltyShot {
    var contestantId: String? = null
    var outcome: String? = null
    var playerId: String? = null
    var scorerName: String? = null
    var teamPenaltyNumber: Int? = null
    var optaEventId: String? = null
}
