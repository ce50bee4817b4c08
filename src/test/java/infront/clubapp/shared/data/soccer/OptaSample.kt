package infront.clubapp.shared.data.soccer

/**
 * Ids in the local server's Opta sample season (stubs/src/main/resources/sample-data/opta).
 */
object OptaSample {
    /**
     * This is also the config's teamId, and LEAGUE_SEASON is the first competition's seasonId.
     */
    const val CLUB = "sipzz5fk2z9ri19r0wyojfljo"
    const val LEAGUE_SEASON = "33xtplpft75v2seh60kvj50ce"
    const val CUP = "doc9is0j8ht9lgmxg9edn581u"
    const val CUP_SEASON = "9uvw53efr4edt2sywb3wkh5dn"

    /** League round 6: Colle d'Oro 1, club 3, with lineups, events and commentary. */
    const val FINISHED_MATCH = "d86n9lqxjlk7bwp25nwy3nubg"

    /** League round 7, in play. */
    const val LIVE_MATCH = "aezwdoy0yobqbq1pownu1rt5n"

    /**
     * The content repository's captain has this id too.
     */
    const val GOALKEEPER = "lj4h9du7794g9dpmrcg629be2"
}
