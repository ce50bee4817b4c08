package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

/**
 * One round of a tournament; both fields default to null.
 */
@Serializable
class Round(val id: String? = null, val name: String? = null)
