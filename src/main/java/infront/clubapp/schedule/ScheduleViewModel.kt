/*
 * Builds the season schedule list shown on screen, turning the loaded schedule and the selected
 * filter into month header cells and match cells. subscribeData streams the schedule from
 * SoccerInteractor into the private data state and reports any live match to the shared filter
 * state. combineLatest rebuilds the cell list whenever either the schedule or the filter changes.
 * Each rebuild also updates championshipData and activeMatchIndex, so observers should read those
 * after a new list arrives.
 */
package infront.clubapp.schedule

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.utils.extensions.combineLatest
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseDataState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.domainmodels.soccer.MatchStatusEntity

import infront.clubapp.matchui.mappers.MatchUiMapper
import infront.clubapp.navigation.season.SeasonNavigator
import infront.clubapp.schedule.cells.MatchCell
import infront.clubapp.schedule.cells.MonthCell
import infront.clubapp.schedule.filter.ScheduleFilter
import infront.clubapp.schedule.filter.ScheduleFilterState
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.interactors.soccer.ScheduleEntity
import infront.clubapp.shared.domain.interactors.soccer.SoccerInteractor
import infront.clubapp.shared.domain.models.config.CompetitionEntity
import infront.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import infront.clubapp.shared.utils.AppLocaleManager

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.core.inject
import org.koin.core.scope.Scope

class ScheduleViewModel(scopeId: String, navigator: SeasonNavigator) : BaseStateViewModel<List<Cell<*>>>(), LifecycleObserver {

    internal val rp: ResourceProvider by inject()

    /**
     * scheduleFilterState is resolved from this Koin scope, named by scopeId, rather than from the
     * default injection.
     */
    private val scope: Scope = getKoin().getScope(scopeId)

    private val soccerInteractor: SoccerInteractor by inject()

    private val configProvider: ConfigProvider by inject()

    /**
     * teamId and competitions are getters, so each subscribeData call reads the current config
     * instead of a copy taken at construction.
     */
    private val teamId: String
        get() = configProvider.getConfig().teamId

    private val competitions: List<CompetitionEntity>
        get() = configProvider.getConfig().menCompetitions

    internal val mapper: MatchUiMapper by inject()

    val scheduleFilterState: ScheduleFilterState = scope.get()

    /**
     * Rewritten on every list rebuild; it is non-null only on a rebuild where the filter differs
     * from the previous one and the active match is in the list.
     */
    var activeMatchIndex: Int? = null

    val championshipData = MutableLiveData<String>()

    /**
     * Holds the raw schedule; the public baseDataState is derived from it together with the
     * filter.
     */
    private val _baseDataState = BaseDataState<ScheduleEntity>()

    /**
     * Passed to getSchedule and kept in step with the screen by onResume and onPause.
     */
    private val lifecycle = LifecycleInfo()

    private var previousSelectedFilter: ScheduleFilter? = null

    internal val matchCellDecoration = SpaceItemDecoration<Cell<*>>(
            rp.dpToPx(9f).toInt(),
            rp.dpToPx(9f).toInt(),
            0,
            0
    )

    internal val monthCellDecoration = SpaceItemDecoration<Cell<*>>(
            rp.dpToPx(8f).toInt(),
            rp.dpToPx(8f).toInt(),
            0,
            0
    )

    /**
     * Used only for the first cell in the list, which gets 0 where later month headers get 8 dp.
     */
    internal val monthFirstCellDecoration = SpaceItemDecoration<Cell<*>>(
            0,
            rp.dpToPx(8f).toInt(),
            0,
            0
    )

    /**
     * Runs again whenever either source emits, destructured as the latest schedule and the latest
     * filter.
     */
    override val baseDataState: BaseDataState<List<Cell<*>>> = combineLatest(
            _baseDataState,
            scheduleFilterState.scheduleFilter
    ) { (schedule, filter) ->
        val items = mutableListOf<Cell<*>>()

        val matches = when (filter) {
            is ScheduleFilter.All -> {
                // Setting championshipData here is a side effect of each rebuild, so the title
                // tracks the filter in use.
                championshipData.value = rp.getString(R.string.season_filter_all)
                schedule.matches
            }

            is ScheduleFilter.Competition -> {
                championshipData.value = filter.competition.name
                // Keeps a match only when its competition id equals the filter's; a match with no
                // competition yields a null id.
                schedule.matches.filter { it.matchInfo.competition?.id == filter.competition.id }
            }
        }

        schedule.apply {
            // mutableMapOf keeps insertion order, so month groups appear in the order of each
            // month's first match in the list.
            val groupedByMonth = mutableMapOf<String?, MutableList<ScheduleMatchEntity>>()
            matches.forEach { match ->
                groupedByMonth.getOrPut(
                        Calendar.getInstance()
                                .apply { timeInMillis = match.dateInMillis }
                                .getDisplayName(Calendar.MONTH, Calendar.LONG, AppLocaleManager.getCurrentLocale())
                                ?.capitalize(AppLocaleManager.getCurrentLocale())
                ) { mutableListOf() }
                        .add(match)
            }

            // The matches are passed flattened in month-group order, which is the same order the
            // match cells are added.
            val activeMatch = findActiveMatch(groupedByMonth.map { it.value }.flatten())

            // A null month name adds no header, but that group's matches are still added.
            groupedByMonth.forEach { (month, monthMatches) ->
                if (month != null) {
                    // items.isEmpty() is true only before anything is added, so only the first
                    // header gets monthFirstCellDecoration.
                    items.add(
                            MonthCell(
                                    month,
                                    if (items.isEmpty()) {
                                        monthFirstCellDecoration
                                    } else {
                                        monthCellDecoration
                                    }
                            )
                    )
                }
                // The second argument to mapMatch is true only under the All filter.
                items.addAll(
                        monthMatches.map { schedule ->
                            MatchCell(
                                    mapper.mapMatch(schedule, filter is ScheduleFilter.All),
                                    matchCellDecoration,
                                    {
                                        // A tap on a match without a match center does nothing.
                                        if (it.item.hasMatchCenter) {
                                            navigator.openMatchCenter(
                                                    it.item.matchId,
                                                    it.item.matchCenterInitialTab
                                            )
                                        }
                                    }
                            )
                        }
                )
            }

            // The active match position is only looked up when the filter changes; otherwise it is cleared
            activeMatchIndex = if (previousSelectedFilter != filter) {
                // Example: for [Month, Match a, Match b] with b active, index is 2. If b is
                // missing, indexOfFirst returns -1, which fails the range check and gives null.
                val index = items.indexOfFirst { it is MatchCell && it.data.matchId == activeMatch?.matchId }
                if (index in 0..items.size) index else null
            } else {
                null
            }
        }

        // This assignment must stay after the index step, so the next rebuild compares against
        // this filter.
        previousSelectedFilter = filter

        items
    }

    init {
        // The loading scene shows until the first content or error reaches the data state.
        baseDataState.showLoadingScene()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        lifecycle.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        lifecycle.onPause()
    }

    /**
     * flowOn moves only the upstream getSchedule work onto bgDispatcher. catch handles upstream
     * errors and stops the stream. The returned Job ends when viewModelScope is cancelled.
     */
    override fun subscribeData(force: Boolean): Job {
        return soccerInteractor
                .getSchedule(
                        competitions.map { it.seasonId },
                        teamId,
                        lifecycle
                )
                .flowOn(bgDispatcher)
                .catch { error ->
                    handleError(_baseDataState, error, false)
                }
                .onEach { schedule ->
                    scheduleFilterState.setLiveMatch(schedule.matches.firstOrNull { it.matchStatus == MatchStatusEntity.LIVE })
                    // The live match is set before the content is published. A schedule without a
                    // LIVE match passes null.
                    handleContent(_baseDataState, schedule)
                }
                .launchIn(viewModelScope)
    }
}
