/*
 * Builds the squad screen as one flat list of cells. Players from the interactor are filtered and
 * ordered by the position order of the config's squad season tab, then grouped under one title
 * cell per position. Each player becomes a cell whose click opens the player details through the
 * navigator. On construction the view model shows the loading scene and then calls firstLoad.
 */
package infront.clubapp.squad

import androidx.lifecycle.viewModelScope
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.utils.mappers.PlayerPositionMapper
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.domainmodels.soccer.details.PlayerPosition
import infront.clubapp.navigation.season.SeasonNavigator
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.interactors.soccer.SquadInteractor
import infront.clubapp.shared.domain.models.config.ConfigEntity
import infront.clubapp.shared.domain.models.season.SeasonTabEntity
import infront.clubapp.shared.domain.models.season.SquadPlayerPosition
import infront.clubapp.squad.cells.SquadCell
import infront.clubapp.squad.cells.SquadTitleCell
import infront.clubapp.squad.models.SquadUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.inject

class SquadViewModel(
    internal val seasonNavigator: SeasonNavigator
) : BaseStateViewModel<List<Cell<*>>>() {
    private val configProvider: ConfigProvider by inject()

    internal val playerPositionMapper: PlayerPositionMapper by inject()
    internal val squadInteractor: SquadInteractor by inject()

    fun getConfig(): ConfigEntity = configProvider.getConfig()

    init {
        baseDataState.showLoadingScene()
        firstLoad()
    }

    override fun subscribeData(force: Boolean): Job {
        return viewModelScope.launch {
            try {
                // Only the first Squad tab counts. If there is none, the order is an empty set, so
                // every player is filtered out and the content is an empty list.
                val squad = getConfig().seasonTabs.firstOrNull { item ->
                    item is SeasonTabEntity.Squad
                } as? SeasonTabEntity.Squad
                val playerOrder = squad?.playerPositionOrder ?: setOf()
                val players = squadInteractor.getPlayers()
                // Players whose position maps to null, or to a category missing from the order,
                // are dropped. The rest sort by the category's place in the set. For example, with
                // order {GOALKEEPER, DEFENDER} a midfielder is dropped and goalkeepers come before
                // defenders. groupBy keeps the first-seen key order but groups by the raw
                // position, so defensive and attacking midfielders get separate titles.
                baseDataState.showContentScene(players
                    .filter { playerOrder.contains(getSquadPosition(it.positionType)) }
                    .sortedBy { playerOrder.indexOf(getSquadPosition(it.positionType)) }
                    .groupBy { it.positionType }
                    .flatMap { categoryWithPlayer ->
                        val title = playerPositionMapper.mapFrom(categoryWithPlayer.key)
                        // Each group gives one title cell followed by its player cells. Null
                        // names, nationality and image become empty strings.
                        listOf(SquadTitleCell(title)) + categoryWithPlayer.value.map { player ->
                            SquadCell(SquadUI(
                                    player.playerId,
                                    player.firstName.orEmpty(),
                                    player.lastName.orEmpty(),
                                    player.playerBiography?.nationality.orEmpty(),
                                    playerPositionMapper.mapFrom(player.positionType),
                                    player.shirtNumber,
                                    player.playerImage.orEmpty()
                            ), onClickListener = {
                                seasonNavigator.openPlayerDetails(player)
                            })
                        }
                    })
            } catch (e: Exception) {
                // Any exception in the block goes to the shared error handling, including one from
                // reading the config.
                baseDataState.handleError(e, force)
            }
        }
    }

    /**
     * Collapses the three midfield variants into MIDFIELDER. Any position not listed returns null,
     * which the filter above then excludes.
     */
    internal fun getSquadPosition(type: PlayerPosition): SquadPlayerPosition? {
        return when (type) {
            PlayerPosition.FORWARD -> SquadPlayerPosition.FORWARD
            PlayerPosition.MIDFIELDER, PlayerPosition.DEFENSIVE_MIDFIELDER,
            PlayerPosition.ATTACKING_MIDFIELDER -> {
                SquadPlayerPosition.MIDFIELDER
            }
            PlayerPosition.DEFENDER -> SquadPlayerPosition.DEFENDER
            PlayerPosition.GOALKEEPER -> SquadPlayerPosition.GOALKEEPER
            else -> null
        }
    }
}
