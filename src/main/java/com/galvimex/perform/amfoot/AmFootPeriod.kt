/*
 * Serializable period record: an optional id plus an optional list of drives.
 */
package com.galvimex.perform.amfoot

import kotlinx.serialization.Serializable

@Serializable
class AmFootPeriod(val id: String?, val drive: List<AmFootDrive?>?)
