/*
 * Serializable venue whose id and name are both nullable, so each accepts JSON null.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class Venue(val id: String?, val name: String?)
