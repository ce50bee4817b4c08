/*
 * Serializable team statistic that holds only a match count.
 */
package infront.clubapp.shared.domain.models.soccer

import java.io.Serializable

data class TeamStatEntity(val matches: Int) : Serializable
