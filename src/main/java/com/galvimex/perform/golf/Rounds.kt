package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

/**
 * The singular JSON key "round" carries the list of the tournament's rounds.
 */
@Serializable
class Rounds(val round: List<Round>? = null)
