/*
 * Builds the ordered list of RecyclerView cells for a single player's details screen and publishes
 * it through the inherited data state. The player either arrives through the constructor or is
 * looked up by id in the squad fetched from SquadInteractor. mapPlayer always emits the same
 * leading cells, then a group chosen by the player's position, then a cards cell last, and drops
 * the optional cells that came back null. Stat cells share one decoration with 10dp margins, while
 * the profile, biography and title cells each get their own 20dp decoration.
 */
package infront.clubapp.playerdetails

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.utils.mappers.PlayerPositionMapper
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.domainmodels.soccer.details.PlayerPosition
import infront.clubapp.playerdetails.cells.PlayerDetailsAttackCell
import infront.clubapp.playerdetails.cells.PlayerDetailsAttackShortStatCell
import infront.clubapp.playerdetails.cells.PlayerDetailsBiographyCell
import infront.clubapp.playerdetails.cells.PlayerDetailsCardsStatCell
import infront.clubapp.playerdetails.cells.PlayerDetailsCommonStatCell
import infront.clubapp.playerdetails.cells.PlayerDetailsDefenceCell
import infront.clubapp.playerdetails.cells.PlayerDetailsDefenceShortStatCell
import infront.clubapp.playerdetails.cells.PlayerDetailsGoalkeeperStatCell
import infront.clubapp.playerdetails.cells.PlayerDetailsHeaderCell
import infront.clubapp.playerdetails.cells.PlayerDetailsJerseyCell
import infront.clubapp.playerdetails.cells.PlayerDetailsPassesStatCell
import infront.clubapp.playerdetails.cells.PlayerDetailsProfileCell
import infront.clubapp.playerdetails.cells.PlayerDetailsStatTitleCell
import infront.clubapp.playerdetails.models.PlayerDetailsAttackStatUI
import infront.clubapp.playerdetails.models.PlayerDetailsBiographyUi
import infront.clubapp.playerdetails.models.PlayerDetailsCardsUI
import infront.clubapp.playerdetails.models.PlayerDetailsCommonStatUI
import infront.clubapp.playerdetails.models.PlayerDetailsDefenceStatUI
import infront.clubapp.playerdetails.models.PlayerDetailsGoalkeeperStatUI
import infront.clubapp.playerdetails.models.PlayerDetailsHeaderUi
import infront.clubapp.playerdetails.models.PlayerDetailsPassesUI
import infront.clubapp.playerdetails.models.PlayerDetailsProfileUi
import infront.clubapp.playerdetails.utils.calculateStatPercent
import infront.clubapp.playerdetails.utils.calculateStatValue
import infront.clubapp.playerdetails.utils.concatWithTextSize
import infront.clubapp.playerdetails.utils.getAsInt
import infront.clubapp.playerdetails.utils.getAsStringOrZero
import infront.clubapp.shared.domain.interactors.soccer.SquadInteractor
import infront.clubapp.shared.domain.models.soccer.PlayerDetailsEntity
import infront.clubapp.shared.utils.WebUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.inject

/**
 * When playerDetails is null, the player is fetched on every subscribeData call, because the
 * fetched entity is only mapped and never assigned back to this property.
 */
class PlayerDetailsViewModel(
        var playerDetails: PlayerDetailsEntity?,
        val playerId: String
) : BaseStateViewModel<List<Cell<*>>>() {

    /**
     * These Koin delegates resolve on first access, so rp is resolved as soon as
     * statItemDecoration below is constructed.
     */
    private val rp: ResourceProvider by inject()
    private val playerPositionMapper: PlayerPositionMapper by inject()
    /**
     * Formats birth dates as day/month/year with English rules, in the JVM default time zone; it
     * is used only by mapProfileCell.
     */
    private val birthDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    private val webUtils: WebUtils by inject()

    private val squadInteractor: SquadInteractor by inject()

    /**
     * One decoration instance is shared by all stat cells, so margin is converted from 10dp to
     * pixels once. Only left, right and top are set; the bottom offset is left untouched.
     */
    private val statItemDecoration = object : ItemDecoration<Cell<*>> {
        private val margin = rp.dpToPx(10f).toInt()
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Cell<*>) {
            outRect.left = margin
            outRect.right = margin
            outRect.top = margin
        }
    }

    /**
     * Kotlin runs this block after the property initializers above it, so the decoration, date
     * format and delegates already exist when the loading scene is shown and firstLoad is called.
     */
    init {
        baseDataState.showLoadingScene()
        firstLoad()
    }

    /**
     * The coroutine in the fetch branch is owned by viewModelScope and is cancelled with it. The
     * method returns null in both branches, and force is used only when reporting an error.
     */
    override fun subscribeData(force: Boolean): Job? {
        if (playerDetails == null) {
            viewModelScope.launch {
                try {
                    // find yields null when no player has this id, and the following !! then
                    // throws a NullPointerException that the catch turns into the error state,
                    // just like a failure of getPlayers.
                    val player = squadInteractor.getPlayers().find { it.playerId == playerId }
                    baseDataState.handleContent(mapPlayer(player!!))
                } catch (e: Exception) {
                    baseDataState.handleError(e, force)
                }
            }
        } else {
            // This branch maps synchronously and outside any try, so an exception thrown while
            // mapping is not routed to handleError.
            baseDataState.handleContent(mapPlayer(playerDetails!!))
        }
        return null
    }


    /**
     * Example for a defender with both a biography and a store URL: header, profile, biography,
     * jersey, stat title, matches, defence, passes, duels/launches, cards gives ten cells. Without
     * biography text or store URL it gives eight.
     */
    private fun mapPlayer(player: PlayerDetailsEntity): List<Cell<*>> {
        // The element type is nullable so that the biography and jersey mappers can return null
        // here; the nulls are removed at the end.
        val cells = mutableListOf<Cell<*>?>(
                mapPlayerHeaderCell(player),
                mapProfileCell(player),
                mapBiographyCell(player),
                mapJerseyCell(player),
                mapStatTitleCell(),
                mapMatchesStatCell(player)
        )

        // Any position not listed falls into the empty else branch and adds no group, so the
        // matches cell is followed directly by the cards cell.
        when (player.positionType) {
            PlayerPosition.GOALKEEPER -> {
                cells.addAll(mapGoalkeeperCells(player))
            }
            PlayerPosition.DEFENDER -> {
                cells.addAll(mapDefenderCells(player))
            }
            PlayerPosition.ATTACKING_MIDFIELDER,
            PlayerPosition.DEFENSIVE_MIDFIELDER,
            PlayerPosition.MIDFIELDER -> {
                cells.addAll(mapMidfielderCells(player))
            }
            PlayerPosition.FORWARD -> {
                cells.addAll(mapForwardCells(player))
            }
            else -> {
            }
        }

        // The cards cell is appended after the position group, so it is always the last cell.
        cells.add(mapCardsCell(player))

        return cells.filterNotNull()
    }

    /**
     * Returns null when storeUrl is null or empty, which removes the jersey cell. The click
     * handler reads storeUrl again when tapped, not the value captured here.
     */
    private fun mapJerseyCell(player: PlayerDetailsEntity): Cell<*>? {
        val url = player.storeUrl
        return if (!url.isNullOrEmpty()) {
            PlayerDetailsJerseyCell(url) {
                webUtils.openCustomTab(player.storeUrl.orEmpty())
            }
        } else null
    }

    /**
     * The goalkeeper group is the goalkeeper stat cell, the passes cell and a common cell pairing
     * duels won with successful launches.
     */
    private fun mapGoalkeeperCells(player: PlayerDetailsEntity): List<Cell<*>> {
        return listOf(
                mapGoalkeeperStatCell(player),
                mapPassStatCell(player),
                PlayerDetailsCommonStatCell(
                        PlayerDetailsCommonStatUI(
                                getAsInt(player.playerStat?.duelsWon).toString(),
                                rp.getString(R.string.squad_details_duels_won),
                                getAsInt(player.playerStat?.successLaunches).toString(),
                                rp.getString(R.string.squad_details_success_launches)
                        ),
                        statItemDecoration
                )
        )
    }

    /**
     * Same shape as the goalkeeper group, with the defence cell in first place; the common cell
     * again pairs duels won with successful launches.
     */
    private fun mapDefenderCells(player: PlayerDetailsEntity): List<Cell<*>> {
        return listOf(
                mapDefenceCell(player),
                mapPassStatCell(player),
                PlayerDetailsCommonStatCell(
                        PlayerDetailsCommonStatUI(
                                getAsInt(player.playerStat?.duelsWon).toString(),
                                rp.getString(R.string.squad_details_duels_won),
                                getAsInt(player.playerStat?.successLaunches).toString(),
                                rp.getString(R.string.squad_details_success_launches)
                        ),
                        statItemDecoration
                )
        )
    }

    /**
     * Midfielders get no full attack or defence cell; instead the short variants follow the passes
     * cell and a common cell pairing duels won with successful crosses and corners.
     */
    private fun mapMidfielderCells(player: PlayerDetailsEntity): List<Cell<*>> {
        return listOf(
                mapPassStatCell(player),
                PlayerDetailsCommonStatCell(
                        PlayerDetailsCommonStatUI(
                                getAsInt(player.playerStat?.duelsWon).toString(),
                                rp.getString(R.string.squad_details_duels_won),
                                getAsInt(player.playerStat?.successCrossesAndCorners).toString(),
                                rp.getString(R.string.squad_details_success_crosses)
                        ),
                        statItemDecoration
                ),
                mapShortAttackCell(player),
                mapShortDefenceCell(player)
        )
    }

    /**
     * The forward group opens with the full attack cell, and its common cell pairs duels won with
     * successful dribbles.
     */
    private fun mapForwardCells(player: PlayerDetailsEntity): List<Cell<*>> {
        return listOf(
                mapAttackCell(player),
                mapPassStatCell(player),
                PlayerDetailsCommonStatCell(
                        PlayerDetailsCommonStatUI(
                                getAsInt(player.playerStat?.duelsWon).toString(),
                                rp.getString(R.string.squad_details_duels_won),
                                getAsInt(player.playerStat?.successDribbles).toString(),
                                rp.getString(R.string.squad_details_success_dribbles)
                        ),
                        statItemDecoration
                )
        )
    }

    /**
     * Names are trimmed and fall back to empty text; shirtNumber is passed as stored. Matches,
     * goals and assists go through getAsStringOrZero.
     */
    private fun mapPlayerHeaderCell(player: PlayerDetailsEntity): Cell<*> {
        val firstName = player.firstName.orEmpty().trim()
        val lastName = player.lastName.orEmpty().trim()
        val shirtNumber = player.shirtNumber
        val matches = getAsStringOrZero(player.playerStat?.matches)
        val goals = getAsStringOrZero(player.playerStat?.goals?.goalsTotal)
        val assists = getAsStringOrZero(player.playerStat?.assists)
        val image = player.playerImage.orEmpty()

        val ui = PlayerDetailsHeaderUi(firstName, lastName, shirtNumber, matches, goals, assists, image)
        return PlayerDetailsHeaderCell(ui)
    }

    private fun mapProfileCell(player: PlayerDetailsEntity): Cell<*> {
        // Local helper that turns null or empty text into "-", so every profile field shows a dash
        // when it has no value.
        fun String?.asDefault() = if (isNullOrEmpty()) "-" else this!!
        val padding = rp.dpToPx(20f).toInt()

        // A birth date of 0L is first mapped to "" and then shown as "-" by asDefault, the same as
        // a missing date; any other value is formatted, for example as 05/03/1998.
        val ui = PlayerDetailsProfileUi(
                position = playerPositionMapper.mapFrom(player.positionType).asDefault(),
                country = player.playerBiography?.nationality.asDefault(),
                birth = player.playerBiography?.birthDateInMillis?.let { if (it == 0L) "" else birthDateFormat.format(Date(it)) }.asDefault(),
                height = player.playerBiography?.height.asDefault()
        )

        // A new decoration with 20dp left, right and top offsets is created for each call instead
        // of reusing the 10dp stat decoration.
        return PlayerDetailsProfileCell(ui, object : ItemDecoration<Cell<*>> {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Cell<*>) {
                outRect.right = padding
                outRect.left = padding
                outRect.top = padding
            }
        })
    }

    private fun mapBiographyCell(player: PlayerDetailsEntity): Cell<*>? {
        // The biography is converted from HTML and trimmed; if the result is blank, null is
        // returned and mapPlayer drops the cell.
        val biographyText = webUtils.fromHtml(player.playerBiography?.biography.orEmpty()).trim()

        if (biographyText.isNotBlank()) {
            val padding = rp.dpToPx(20f).toInt()

            return PlayerDetailsBiographyCell(
                    PlayerDetailsBiographyUi(biographyText),
                    object : ItemDecoration<Cell<*>> {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Cell<*>) {
                            outRect.right = padding
                            outRect.left = padding
                            outRect.top = padding
                        }
                    }
            )
        }

        return null
    }

    /**
     * The first value joins the player's matches with "/ " and the team's matches through
     * concatWithTextSize at 24dp, e.g. 12 and 30 give "12" followed by "/ 30". Minutes get a ’
     * suffix, so 540 shows as 540’.
     */
    private fun mapMatchesStatCell(player: PlayerDetailsEntity): Cell<*> {
        val ps = player.playerStat
        val ts = player.teamStat
        return PlayerDetailsCommonStatCell(PlayerDetailsCommonStatUI(
                "${getAsInt(ps?.matches)}".concatWithTextSize("/ ${getAsInt(ts?.matches)}", rp.dpToPx(24f).toInt()),
                rp.getString(R.string.squad_details_matches_played),
                "${getAsInt(ps?.timePlayed)}’",
                rp.getString(R.string.squad_details_minutes_played)
        ), statItemDecoration)
    }

    /**
     * The stat title takes no player data; only its 20dp decoration is built here.
     */
    private fun mapStatTitleCell(): Cell<*> {
        val padding = rp.dpToPx(20f).toInt()
        return PlayerDetailsStatTitleCell(object : ItemDecoration<Cell<*>> {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Cell<*>) {
                outRect.right = padding
                outRect.left = padding
                outRect.top = padding
            }
        })
    }

    private fun mapGoalkeeperStatCell(player: PlayerDetailsEntity): Cell<*> {
        return PlayerDetailsGoalkeeperStatCell(PlayerDetailsGoalkeeperStatUI(player.playerStat), statItemDecoration)
    }

    /**
     * Short and long passes are each passed to calculateStatValue against the total, and accurate
     * passes go to calculateStatPercent against the same total with a 16sp percent size.
     */
    private fun mapPassStatCell(player: PlayerDetailsEntity): Cell<*> {
        val ps = player.playerStat
        val totalPasses = getAsInt(ps?.passes?.passesTotal)
        val shortPasses = getAsInt(ps?.passes?.short)
        val longPasses = getAsInt(ps?.passes?.long)
        val successfulPasses = getAsInt(ps?.passes?.accurate)
        val ui = PlayerDetailsPassesUI(
                totalPasses.toString(),
                shortPasses = calculateStatValue(shortPasses, totalPasses),
                longPasses = calculateStatValue(longPasses, totalPasses),
                passesAccuracy = calculateStatPercent(successfulPasses, totalPasses, percentTextSize = rp.spToPx(16f).toInt())
        )
        return PlayerDetailsPassesStatCell(ui, statItemDecoration)
    }

    /**
     * Like the goalkeeper, defence and short defence cells, the cards cell passes the whole
     * playerStat, which may be null, to its UI model.
     */
    private fun mapCardsCell(player: PlayerDetailsEntity): Cell<*> {
        return PlayerDetailsCardsStatCell(PlayerDetailsCardsUI(player.playerStat), statItemDecoration)
    }

    private fun mapDefenceCell(player: PlayerDetailsEntity): Cell<*> {
        return PlayerDetailsDefenceCell(PlayerDetailsDefenceStatUI(player.playerStat), statItemDecoration)
    }

    /**
     * The short and full attack cells are built from the same PlayerDetailsAttackStatUI, so they
     * always show identical values.
     */
    private fun mapShortAttackCell(player: PlayerDetailsEntity): Cell<*> {
        return PlayerDetailsAttackShortStatCell(mapPlayerAttackUi(player), statItemDecoration)
    }

    private fun mapShortDefenceCell(player: PlayerDetailsEntity): Cell<*> {
        return PlayerDetailsDefenceShortStatCell(PlayerDetailsDefenceStatUI(player.playerStat), statItemDecoration)
    }

    private fun mapAttackCell(player: PlayerDetailsEntity): Cell<*> {
        return PlayerDetailsAttackCell(mapPlayerAttackUi(player), statItemDecoration)
    }

    /**
     * Shot figures are measured against shotsTotal and box figures against goalsTotal.
     * shots.shotsTotal is read twice: as text for display and as an Int for the calculations.
     */
    private fun mapPlayerAttackUi(player: PlayerDetailsEntity): PlayerDetailsAttackStatUI {
        val ps = player.playerStat

        val totalGoals = getAsStringOrZero(ps?.goals?.goalsTotal)
        val rightFoot = getAsStringOrZero(ps?.goals?.rightFoot)
        val leftFoot = getAsStringOrZero(ps?.goals?.leftFoot)
        val head = getAsStringOrZero(ps?.goals?.head)

        val totalShots = getAsStringOrZero(ps?.shots?.shotsTotal)

        val onTarget = getAsInt(ps?.shots?.onTarget)
        val shotsTotal = getAsInt(ps?.shots?.shotsTotal)
        // The on-target percent uses a 10sp percent size, smaller than the 16sp used for pass
        // accuracy.
        val onTargetPercent = calculateStatPercent(onTarget, shotsTotal, percentTextSize = rp.spToPx(10f).toInt())
        val onTargetValue = calculateStatValue(onTarget, shotsTotal)

        val offTargetValue = calculateStatValue(getAsInt(ps?.shots?.offTarget), shotsTotal)
        val blockedValue = calculateStatValue(getAsInt(ps?.shots?.blocked), shotsTotal)

        val fromTheBoxGoals = getAsInt(ps?.goals?.fromTheBox)
        val totalGoal = getAsInt(ps?.goals?.goalsTotal)
        val fromTheBoxGoalsValue = calculateStatValue(fromTheBoxGoals, totalGoal)
        val outTheBoxGoalsValue = calculateStatValue(getAsInt(ps?.goals?.outTheBox), totalGoal)

        // The arguments are positional, so their order must match the PlayerDetailsAttackStatUI
        // constructor: goal breakdown, then shot figures, then inside and outside box goals.
        return PlayerDetailsAttackStatUI(
                totalGoals,
                rightFoot,
                leftFoot,
                head,

                totalShots,
                onTargetPercent,
                onTargetValue,
                offTargetValue,
                blockedValue,

                fromTheBoxGoalsValue,
                outTheBoxGoalsValue
        )
    }
}
