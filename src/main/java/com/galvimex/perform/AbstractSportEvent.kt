/*
 * Minimal event contract: a nullable id and a nullable competition.
 */
package com.galvimex.perform

interface AbstractSportEvent {
    val eventId: String?
    val competition: AbstractCompetition?
}
