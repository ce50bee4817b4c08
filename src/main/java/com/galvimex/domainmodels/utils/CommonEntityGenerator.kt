/*
 * Supplies the competition and the 10–7 score shared by both sport generators, building a new
 * instance on each call.
 */
package com.galvimex.domainmodels.utils

import com.galvimex.domainmodels.common.CommonCompetitionEntity
import com.galvimex.domainmodels.common.ScoreEntity

object CommonEntityGenerator {

    fun createCompetition() = CommonCompetitionEntity(
        id = "epl", name = "England Premier League", shortName = "EPL"
    )

    fun createScore() = ScoreEntity(10, 7)
}
