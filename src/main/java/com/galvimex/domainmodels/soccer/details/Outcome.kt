/*
 * Three shot results, used as the nullable outcome of penalty shot records.
 */
package com.galvimex.domainmodels.soccer.details

enum class Outcome {
    SCORED, MISSED, SAVED
}
