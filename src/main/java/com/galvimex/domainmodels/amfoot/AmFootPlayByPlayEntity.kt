/*
 * Holds one play-by-play entry as a Serializable data class; only playId is non-null, and every
 * other field may be null.
 */
package com.galvimex.domainmodels.amfoot

import java.io.Serializable

data class AmFootPlayByPlayEntity(
        val playId: String,
        val teamId: String?,
        val text: String?,
        val time: String?,
        val down: String?,
        val distance: String?,
        val yardLine: String?,
        val playType: AmFootPlayByPlayType?) : Serializable
