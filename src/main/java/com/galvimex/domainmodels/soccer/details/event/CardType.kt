/*
 * Kinds of card, the card entity's type, which counts in equality.
 */
package com.galvimex.domainmodels.soccer.details.event

enum class CardType {
    YELLOW,
    SECOND_YELLOW,
    STRAIGHT_RED
}
