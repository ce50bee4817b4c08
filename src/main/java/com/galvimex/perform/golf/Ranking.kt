/*
 * Holds one golfer's serializable ranking entry: current and previous position, events played,
 * wins, and money earned with its currency.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class Ranking(
    val personId: String,
    val firstName: String,
    val lastName: String,
    val matchName: String,
    val nationalityId: String,
    val nationality: String,
    val position: Int,
    val previousPosition: Int,
    val eventsPlayed: Int,
    val tournamentsWon: Int,
    val moneyEarned: Int,
    val currency: String
)
