/*
 * Builds the list of cells for one team's lineup screen, home or away as chosen by isHome, from
 * the match held by a LineupsHolder resolved from a Koin scope found by id. Construction shows a
 * loading scene and registers a forever observer on the holder's match. Each emitted match
 * rebuilds the whole list: a formation cell, a manager cell, a title with one row per starting
 * player, then a title with one row per bench player. Each player row carries that player's card,
 * substitution and goal events sorted by time, and onCleared removes the observer.
 */
package infront.clubapp.lineups.item

import androidx.lifecycle.Observer

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.details.PlayerPosition
import com.galvimex.domainmodels.soccer.details.SoccerMatchPlayerEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchTeamLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerTeamOfficialEntity
import com.galvimex.domainmodels.soccer.details.event.CardType
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCardEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventSubstituteEntity

import infront.clubapp.lineups.LineupsHolder
import infront.clubapp.lineups.R
import infront.clubapp.lineups.item.cells.FieldLineupsCell
import infront.clubapp.lineups.item.cells.LineupsManagerCell
import infront.clubapp.lineups.item.cells.LineupsTitleCell
import infront.clubapp.lineups.item.cells.PlayerLineupsCell
import infront.clubapp.lineups.item.mappers.LineupsUiMapper
import infront.clubapp.lineups.views.FieldLineupUi
import infront.clubapp.lineups.views.FieldPlayerLineupUi
import infront.clubapp.lineups.views.ManagerLineupUi
import infront.clubapp.lineups.views.PlayerEvent
import infront.clubapp.lineups.views.PlayerLineupUi
import infront.clubapp.matchui.mappers.PlayerLogoMapper

import kotlinx.coroutines.Job

import org.koin.core.inject
import org.koin.core.scope.Scope

class LineupsItemViewModel(
    scopeId: String,
    private val isHome: Boolean
) : BaseStateViewModel<List<Cell<*>>>() {

    private val playerLogoMapper: PlayerLogoMapper by inject()

    private val lineupsUiMapper: LineupsUiMapper by inject()

    private val resourceProvider: ResourceProvider by inject()

    /**
     * getScope looks up a scope already created under this id rather than creating one;
     * lineupsHolder below is resolved lazily from it.
     */
    private val scope: Scope = getKoin().getScope(scopeId)
    
    private val lineupsHolder: LineupsHolder by scope.inject()

    /**
     * If the live data, its lineup or the chosen side's lineup is null, the no-data scene is shown
     * instead of content. listOfNotNull drops the formation and manager cells when they map to
     * null, and the spread operators flatten the pitch and bench rows into the same list.
     */
    private val matchObserver = Observer<SoccerMatchEntity> {
        val team = (if (isHome) it.liveData?.lineup?.homeTeam else it.liveData?.lineup?.awayTeam) ?: run {
            baseDataState.showNoDataScene()
            return@Observer
        }
        val results = it.liveData
        baseDataState.showContentScene(
            listOfNotNull(
                mapFieldFormation(team),
                mapManagerCell(team.teamOfficial),
                LineupsTitleCell(resourceProvider.getString(R.string.lineups_starting_lineups)),
                *mapPitch(
                    team = team,
                    substitutions = results?.substitutions,
                    goals = results?.goals,
                    cards = results?.cards
                ).toTypedArray(),
                LineupsTitleCell(resourceProvider.getString(R.string.lineups_substitute)),
                *mapBench(
                    team = team,
                    substitutions = results?.substitutions,
                    goals = results?.goals,
                    cards = results?.cards
                ).toTypedArray()
            )
        )
    }

    init {
        baseDataState.showLoadingScene()
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // onCleared removes it. Loading is shown first because a value already held by the
        // LiveData is delivered during this call and replaces that scene.
        lineupsHolder.match.observeForever(matchObserver)
    }

    override fun onCleared() {
        super.onCleared()
        lineupsHolder.match.removeObserver(matchObserver)
    }

    // Players are grouped by formation line and ordered by their place within the line;
    // no cell is built if any pitch player has no formation position.
    private fun mapFieldFormation(team: SoccerMatchTeamLineupEntity): Cell<*>? {
        val formation = team.formation ?: return null
        val mapped = team.pitch.map {
            val formationPosition = formation.getFormationPosition(it.formationPlace)
                ?: return null
            FieldPlayerLineupUi(
                playerId = it.playerId,
                playerName = it.knownName ?: "",
                playerNumber = it.shirt ?: "",
                line = formationPosition.line,
                linePlace = formationPosition.linePosition
            )
        }.groupBy { it.line }
            .toSortedMap()
            .values
            .map { group ->
                group.sortedBy { it.linePlace }
            }
        // Each character of the formation string becomes one segment, so "442" becomes "4-4-2".
        val title = formation.formation.toCharArray().joinToString(separator = "-")
        return FieldLineupsCell(FieldLineupUi(mapped, title))
    }

    private fun mapPitch(
        team: SoccerMatchTeamLineupEntity,
        substitutions: List<SoccerEventSubstituteEntity>?,
        goals: List<SoccerEventGoalEntity>?,
        cards: List<SoccerEventCardEntity>?
    ): List<Cell<*>> {
        // Bench and pitch are combined so that a substitution partner can be named whichever list
        // that partner is in.
        val allPlayers = team.bench + team.pitch
        // Starters pass isPitch = true, so the only substitution event they can show is going off.
        return team.pitch.map {
            PlayerLineupsCell(
                PlayerLineupUi(
                    id = it.playerId,
                    playerName = it.knownName ?: "",
                    playerShirt = it.shirt ?: "",
                    playerEvents = mapPlayerIcons(it, allPlayers, substitutions.orEmpty(), cards.orEmpty(), goals.orEmpty(), true),
                    icon = playerLogoMapper.mapSmallIcon(it.playerId),
                    position = mapPosition(it.position)
                )
            )
        }
    }

    private fun mapBench(
        team: SoccerMatchTeamLineupEntity,
        substitutions: List<SoccerEventSubstituteEntity>?,
        goals: List<SoccerEventGoalEntity>?,
        cards: List<SoccerEventCardEntity>?
    ): List<Cell<*>> {
        val allPlayers = team.bench + team.pitch
        // Bench players pass isPitch = false, so the only substitution event they can show is
        // coming on.
        return team.bench.map {
            PlayerLineupsCell(
                PlayerLineupUi(
                    id = it.playerId,
                    playerName = it.knownName ?: "",
                    playerShirt = it.shirt ?: "",
                    icon = playerLogoMapper.mapSmallIcon(it.playerId),
                    playerEvents = mapPlayerIcons(it, allPlayers, substitutions.orEmpty(), cards.orEmpty(), goals.orEmpty(), false),
                    position = mapPosition(it.position)
                )
            )
        }
    }

    /**
     * Returns the known name of the other player in this player's substitution. A substitution
     * where the player came on is checked before one where they went off. With on = B and off = A,
     * A gets B's name and B gets A's. The result is null when there is no matching substitution,
     * the partner is not in the list, or the partner has no known name.
     */
    private fun getSubPlayer(playerId: String, listPlayers: List<SoccerMatchPlayerEntity>, substitutions: List<SoccerEventSubstituteEntity>): String? {
        if (substitutions.isEmpty()) return null
        val playerOn = substitutions.firstOrNull { it.playerOnId == playerId }
        val playerOff = substitutions.firstOrNull { it.playerOffId == playerId }

        return when {
            playerOn != null -> listPlayers.firstOrNull { p -> p.playerId == playerOn.playerOffId }?.knownName
            playerOff != null -> listPlayers.firstOrNull { p -> p.playerId == playerOff.playerOnId }?.knownName
            else -> null
        }
    }

    /**
     * Only the first substitution that brings the player on is used, and a null list gives null.
     */
    private fun getSubIn(player: SoccerMatchPlayerEntity, substitutions: List<SoccerEventSubstituteEntity>?) =
        substitutions?.firstOrNull { it.playerOnId == player.playerId }

    private fun getSubOut(player: SoccerMatchPlayerEntity, substitutions: List<SoccerEventSubstituteEntity>?) =
        substitutions?.firstOrNull { it.playerOffId == player.playerId }

    /**
     * A null position stays null instead of being passed to the mapper.
     */
    private fun mapPosition(position: PlayerPosition?) = position?.let(lineupsUiMapper::mapPosition)

    private fun mapManagerCell(manager: SoccerTeamOfficialEntity?) =
        manager?.let {
            LineupsManagerCell(
                ManagerLineupUi(
                    id = manager.id,
                    name = listOfNotNull(it.firstName, it.lastName).joinToString(" "),
                    logo = playerLogoMapper.mapSmallIcon(manager.id)
                )
            )
        }

    private fun mapPlayerIcons(
        player: SoccerMatchPlayerEntity?,
        allPlayers: List<SoccerMatchPlayerEntity>,
        subs: List<SoccerEventSubstituteEntity>,
        cards: List<SoccerEventCardEntity>,
        goals: List<SoccerEventGoalEntity>,
        isPitch: Boolean
    ): List<PlayerEvent> {
        // A null player produces no events.
        player ?: return emptyList()
        val icons = mutableListOf<PlayerEvent>()
        cards.filter { it.playerId == player.playerId }.forEach {
            // Card types other than these three add no icon.
            when (it.type) {
                CardType.YELLOW -> icons.add(PlayerEvent.YellowCard(it.eventTime))
                CardType.SECOND_YELLOW -> icons.add(PlayerEvent.SecondYellowCard(it.eventTime))
                CardType.STRAIGHT_RED -> icons.add(PlayerEvent.RedCard(it.eventTime))
                else -> {}
            }
        }

        val playerSubOut = getSubOut(player, subs)
        val playerSubIn = getSubIn(player, subs)
        // At most one substitution icon is added per player, and its partner name falls back to ""
        // when getSubPlayer returns null.
        when {
            isPitch && playerSubOut != null -> {
                icons.add(PlayerEvent.SubOut(playerSubOut.eventTime, getSubPlayer(player.playerId, allPlayers, subs).orEmpty()))
            }
            !isPitch && playerSubIn != null -> {
                icons.add(PlayerEvent.SubIn(playerSubIn.eventTime, getSubPlayer(player.playerId, allPlayers, subs).orEmpty()))
            }
        }
        // Each goal credited to this player adds one icon, and own goals use their own event type.
        goals.filter { it.scorerId == player.playerId }.forEach {
            icons.add(
                if (it.isOwn) {
                    PlayerEvent.OwnGoal(it.eventTime)
                } else {
                    PlayerEvent.Goal(it.eventTime)
                }
            )
        }

        // Events are sorted by minute, then by added time, with a missing added time counted as 0.
        // So 45 comes before 45+2, which comes before 46. The sort is stable, so events at equal
        // times keep their insertion order: cards, then the substitution, then goals.
        icons.sortWith(compareBy({ it.time.time }, { it.time.additionalTime ?: 0 }))
        return icons
    }

    /**
     * No job is started here; content arrives only through the observer on the holder's match.
     */
    override fun subscribeData(force: Boolean): Job? {
        return null
    }
}
