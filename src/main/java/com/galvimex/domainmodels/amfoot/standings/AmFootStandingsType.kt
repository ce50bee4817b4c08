/*
 * Scope that a standings row's rank applies to, carried in rankType.
 */
package com.galvimex.domainmodels.amfoot.standings

enum class AmFootStandingsType { OVERALL, DIVISION, CONFERENCE }
