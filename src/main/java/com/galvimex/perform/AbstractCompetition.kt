package com.galvimex.perform

/**
 * Shared shape for competitions; id and name may be null when source data is incomplete.
 */
interface AbstractCompetition {
    val id: String?
    val name: String?
}
