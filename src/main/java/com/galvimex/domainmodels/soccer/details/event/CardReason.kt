/*
 * Card reasons; the card entity holds one as nullable and ignores it in equality.
 */
package com.galvimex.domainmodels.soccer.details.event

enum class CardReason {
    UNKNOWN,
    FOUL
}
