/*
 * A Serializable venue value in which only id is required; name and attendance may be null.
 */
package com.galvimex.domainmodels.amfoot

import java.io.Serializable

data class AmFootVenueEntity(val id: String,
                                  val name: String?,
                                  val attendance: Int?) : Serializable
