/*
 * Lists the kinds of scoring play that a play-by-play entry can carry.
 */
package com.galvimex.domainmodels.amfoot

enum class AmFootPlayByPlayType{
    FIELD_GOAL,
    TOUCHDOWN,
    EXTRA_POINT,
    TWO_POINT_CONVERSION,
    SAFETY
}
