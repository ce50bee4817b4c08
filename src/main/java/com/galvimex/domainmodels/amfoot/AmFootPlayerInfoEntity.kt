/*
 * A plain class that is neither a data class nor Serializable, so equality is by reference.
 */
package com.galvimex.domainmodels.amfoot

class AmFootPlayerInfoEntity(
        val playerId: String?,
        val firstName: String?,
        val lastName: String?,
        val uniform: String?,
        val position: String?)
