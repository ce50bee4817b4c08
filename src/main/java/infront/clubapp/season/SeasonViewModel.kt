/*
 * Runs the season screen: it builds the tab list from config, says whether the selected tab shows
 * a filter, and supplies filter cells for the schedule and standings tabs. Calling onTabSelected
 * writes selectedTab, and both isFilterVisible and filterItems are derived from it through
 * Transformations.map. A click on a filter cell fires closeFilter, updates the SeasonFilterState
 * taken from the Koin scope, then sets selectedTab again so the cells rebuild with the new
 * selection. Clearing the view model closes that scope.
 */
package infront.clubapp.season

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.galvimex.arch.SingleLiveEvent
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.viewmodel.BaseViewModel
import infront.clubapp.schedule.filter.ScheduleFilter
import infront.clubapp.season.cells.SeasonFilterCell
import infront.clubapp.season.filter.SeasonFilterState
import infront.clubapp.season.models.SeasonFilterUi
import infront.clubapp.season.models.SeasonTab
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.models.config.CompetitionEntity
import infront.clubapp.shared.domain.models.config.CompetitionType
import infront.clubapp.shared.domain.models.config.ConfigEntity
import infront.clubapp.shared.domain.models.season.SeasonTabEntity
import infront.clubapp.standings.filter.StandingsFilter
import org.koin.core.inject
import org.koin.core.scope.Scope

class SeasonViewModel(private val scope: Scope) : BaseViewModel() {

    private val rp by inject<ResourceProvider>()
    private val configProvider by inject<ConfigProvider>()

    private val selectedTab = MutableLiveData<SeasonTab>()
    /**
     * Only the Squad tab hides the filter, and nothing is emitted until a tab has been set.
     */
    val isFilterVisible: LiveData<Boolean> = Transformations.map(selectedTab) {
        when (it) {
            is SeasonTab.Squad -> false
            else -> true
        }
    }
    val closeFilter = SingleLiveEvent<Unit>()

    val tabs = MutableLiveData<List<SeasonTab>>()
    val filterItems: LiveData<List<Cell<*>>?>
    /**
     * This is resolved from the screen scope on first use, with no locking, so it must be read
     * from a single thread. The init block reads it first.
     */
    private val filterState: SeasonFilterState by lazy(LazyThreadSafetyMode.NONE) { scope.get<SeasonFilterState>() }
    private val cellDecoration: SpaceItemDecoration<SeasonFilterCell>

    /**
     * This starts true, and onOpenInitialPage sets it to false. Nothing in this class sets it back
     * to true.
     */
    var openInitialPage = true
        private set

    init {
        val tabs = mutableListOf<SeasonTab>()
        getConfig().seasonTabs.forEach {
            tabs += when (it) {
                is SeasonTabEntity.Squad -> SeasonTab.Squad
                is SeasonTabEntity.Schedule -> SeasonTab.Schedule
                is SeasonTabEntity.Standings -> SeasonTab.Standing
            }
        }
        // Tabs keep the order of the config's seasonTabs, with one SeasonTab for each entry.
        this.tabs.value = tabs

        // init filters
        val standingsComp = getStandingsComp()
        // Standings default to the first active non-cup competition. If there is none,
        // standingsFilter stays unset. The schedule always starts on All.
        if (standingsComp.isNotEmpty())
            filterState.standingsFilter.value = StandingsFilter(standingsComp.first())
        filterState.scheduleFilter.value = ScheduleFilter.All

        // Any tab other than Schedule or Standing, such as Squad, maps to a null cell list.
        filterItems = Transformations.map(selectedTab) {
            when (it) {
                SeasonTab.Schedule -> buildScheduleFilter()
                SeasonTab.Standing -> buildStandingFilter()
                else -> null
            }
        }

        // This is assigned after the filterItems mapping is created. The mapping only reads it
        // once a tab is selected, which happens after construction.
        cellDecoration = SpaceItemDecoration(
            0,
            rp.dpToPx(30f).toInt(),
            rp.dpToPx(8.5f).toInt(),
            rp.dpToPx(8.5f).toInt()
        )
    }

    private fun getConfig(): ConfigEntity = configProvider.getConfig()

    private fun getCompetitions(): List<CompetitionEntity> {
        // Only active men's competitions are used, and each call reads the config again.
        return getConfig().menCompetitions.filter { it.isActive }
    }

    private fun getStandingsComp(): List<CompetitionEntity> {
        // Cup competitions are left out of standings, so they appear only in the schedule filter.
        return getCompetitions().filter { it.type != CompetitionType.CUP }
    }

    fun onOpenInitialPage() {
        openInitialPage = false
    }

    private fun buildStandingFilter(): List<Cell<*>> {
        // A cell is marked selected when its competition equals the one in the current standings
        // filter.
        val competitions = getStandingsComp().map {
            SeasonFilterCell(
                SeasonFilterUi(it.id, it.name, filterState.standingsFilter.value?.competition == it, it.blackWhiteLogo),
                cellDecoration
            ) { cell ->
                onFilterClicked(cell.item)
            }
        }
        return competitions
    }

    private fun buildScheduleFilter(): List<Cell<*>> {
        val filter = filterState.scheduleFilter.value
        // Clicking this cell passes ID_FILTER_ALL to onFilterClicked. If no competition has that
        // id, the lookup finds nothing and the schedule falls back to All.
        val allCell = SeasonFilterCell(
            SeasonFilterUi(
                ID_FILTER_ALL,
                rp.getString(R.string.season_filter_all),
                filter == ScheduleFilter.All,
                null,
                R.drawable.season_filter_icon_all
            ),
            cellDecoration
        ) { cell ->
            onFilterClicked(cell.item)
        }
        val competitions = getCompetitions().map {
            SeasonFilterCell(
                SeasonFilterUi(it.id, it.name, filter is ScheduleFilter.Competition && filter.competition == it, it.blackWhiteLogo),
                cellDecoration
            ) { cell ->
                onFilterClicked(cell.item)
            }
        }
        // The All cell always comes first, followed by the competitions in config order.
        return listOf(allCell) + competitions
    }

    fun onTabSelected(tab: SeasonTab) {
        selectedTab.value = tab
    }

    private fun onFilterClicked(filterUi: SeasonFilterUi) {
        // The close event fires before any filter changes, even if the click then changes nothing.
        closeFilter.call()
        val tab = selectedTab.value
        when {
            tab == SeasonTab.Schedule -> {
                val comp = getCompetitions().firstOrNull { it.id == filterUi.id }
                filterState.scheduleFilter.value = if (comp == null) ScheduleFilter.All else ScheduleFilter.Competition(comp)
            }
            tab == SeasonTab.Standing -> {
                // If the id matches no active competition, the standings filter is left as it was.
                val comp = getCompetitions().firstOrNull { it.id == filterUi.id }
                if (comp != null)
                    filterState.standingsFilter.value = StandingsFilter(comp)
            }
        }
        // re-emit the current tab so the filter items get rebuilt
        selectedTab.value = selectedTab.value
    }

    override fun onCleared() {
        super.onCleared()
        // This closes the scope that supplied filterState, ending the filter state shared through
        // it.
        scope.close()
    }

    companion object {
        /**
         * This is the id of the schedule's All cell, which onFilterClicked resolves to
         * ScheduleFilter.All.
         */
        private const val ID_FILTER_ALL = "id_filter_all"
    }
}
