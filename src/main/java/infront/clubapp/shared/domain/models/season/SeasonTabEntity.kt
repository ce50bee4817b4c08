/*
 * Serializable sealed set of season tabs: Schedule and Standings are singletons, while Squad
 * carries a set of SquadPlayerPosition values.
 */
package infront.clubapp.shared.domain.models.season

import com.galvimex.rooibos.SwiftEnum
import java.io.Serializable

@SwiftEnum
sealed class SeasonTabEntity : Serializable {
    object Schedule : SeasonTabEntity()
    object Standings : SeasonTabEntity()
    data class Squad(val playerPositionOrder: Set<SquadPlayerPosition>) : SeasonTabEntity()
}
