package com.galvimex.perform

/**
 * Shared shape for competitions; both id and name are non-null, unlike event fields.
 */
interface AbstractCompetition {
    val id: String
    val name: String
}
