package com.galvimex.domainmodels.soccer.formation

/**
 * Represents direction where the team is attacking to.
 */
enum class FormationDirection {
    /**
     * Attacks to top of the field.
     */
    TOP,

    /**
     * Attacks to bottom of the field.
     */
    BOTTOM,

    /**
     * Attacks to left part of the field.
     */
    LEFT,

    /**
     * Attacks to right part the of field.
     */
    RIGHT
}
