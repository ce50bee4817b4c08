package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

/**
 * The three groupings of a baseball standings feed; each defaults to null when the feed omits it.
 */
@Serializable
class TeamStandings {
    /**
     * A grouping absent from the feed stays null, so read each one with a null check.
     */
    var divisions: Divisions? = null
    var conferences: Conferences? = null
    var league: League? = null
}
