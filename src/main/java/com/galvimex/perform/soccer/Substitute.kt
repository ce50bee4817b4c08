/*
 * Holds one serializable substitution record: who came on, who went off, for which contestant and
 * when; outside code can read but not assign its properties.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Substitute {
    var contestantId: String? = null
        private set
    var ocContestantId: String? = null
        private set
    var opContestantId: String? = null
        private set
    /**
     * Unlike the other fields, this one defaults to 0 rather than null when absent.
     */
    val periodId: Int? = 0
    var timeMin: String? = null
        private set
    var timeMinSec: String? = null
        private set
    var lastUpdated: String? = null
        private set
    var playerOnId: String? = null
        private set
    var ocPlayerOnId: String? = null
        private set
    var opPlayerOnId: String? = null
        private set
    var playerOnName: String? = null
        private set
    var playerOffId: String? = null
        private set
    var opPlayerOffId: String? = null
        private set
    var ocPlayerOffId: String? = null
        private set
    var playerOffName: String? = null
        private set

    /**
     * Empty, so extension functions can be attached to Substitute.Companion.
     */
    companion object;
}
