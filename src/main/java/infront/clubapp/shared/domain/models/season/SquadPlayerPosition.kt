/*
 * The four squad positions that SeasonTabEntity.Squad holds as a set.
 */
package infront.clubapp.shared.domain.models.season

import com.galvimex.rooibos.SwiftEnum

@SwiftEnum
enum class SquadPlayerPosition { GOALKEEPER, DEFENDER, MIDFIELDER, FORWARD }
