/*
 * Serializable record of a required name and a date kept as plain text.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class Type(val name: String, val date: String)
