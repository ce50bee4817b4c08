/*
 * Loads standings for the season of the competition chosen in a shared filter state and maps them
 * into home, total and away tables for the club's group. The filter state comes from the Koin
 * scope found by scopeId, so other holders of that scope share it. An observer on its live match
 * is registered in init and must be removed in onCleared.
 */
package infront.clubapp.standings

import android.app.Application

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel

import infront.clubapp.matchui.mappers.StandingsUiMapper
import infront.clubapp.matchui.models.StandingsUI
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import infront.clubapp.standings.filter.StandingsFilterState

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.koin.core.inject

class StandingsViewModel(
        scopeId: String
) : BaseStateViewModel<List<StandingsUI>>() {

    private val configProvider: ConfigProvider by inject()

    private val scope = getKoin().getScope(scopeId)

    val standingsFilterState: StandingsFilterState = scope.get()

    internal val soccerRepository: SoccerRepository by inject()

    /**
     * Previous value seen by the observer; a reload needs this to be non-null while the new value
     * is null.
     */
    private var lastLiveMatch: ScheduleMatchEntity? = null

    internal val app: Application by inject()

    internal val mapper = StandingsUiMapper()

    val teamId
        get() = configProvider.getConfig().teamId

    // Reloads the standings when the live match of the selected competition has ended
    private val matchObserver = Observer<ScheduleMatchEntity> { match ->
        if (match == null && lastLiveMatch != null &&
                lastLiveMatch?.matchInfo?.competition?.id == standingsFilterState.standingsFilter.value?.competition?.id)
            reloadData(false)
        lastLiveMatch = match
    }

    /**
     * The loading scene is shown before the first load so the screen never starts empty.
     */
    init {
        baseDataState.showLoadingScene()
        firstLoad()
        standingsFilterState.liveMatch.observeForever(matchObserver)
    }


    override fun subscribeData(force: Boolean): Job? {
        job = viewModelScope.launch {
            // The filter is read once at launch, so a later filter change needs a new
            // subscribeData call.
            val seasonId = standingsFilterState.standingsFilter.value?.competition?.seasonId
                    ?: ""
            val competitionName = standingsFilterState.standingsFilter.value?.competition?.name
                    ?: ""

            // The separate SupervisorJob means a failure in getStandings does not cancel the
            // launching coroutine; it is thrown from await and caught below.
            val standingsDataDeferred = async(bgDispatcher + SupervisorJob()) {
                soccerRepository.getStandings(seasonId).let { standings ->
                    // Index of the group containing the club's team in the total standings
                    val clubGroupIndex = standings.total.groups.indexOfFirst { it.standings.any { it.team.teamId == teamId } }
                    listOf(
                            mapper.mapGroup(competitionName, app.getString(R.string.standings_type_home), teamId, standings.home.groups.getOrNull(clubGroupIndex)),
                            mapper.mapGroup(competitionName, app.getString(R.string.standings_type_total), teamId, standings.total.groups.getOrNull(clubGroupIndex)),
                            mapper.mapGroup(competitionName, app.getString(R.string.standings_type_away), teamId, standings.away.groups.getOrNull(clubGroupIndex))
                    )
                }
            }
            try {
                handleContent(baseDataState, standingsDataDeferred.await())
            } catch (e: Exception) {
                handleError(baseDataState, e, force)
            }
        }
        return job
    }

    override fun onCleared() {
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed here.
        standingsFilterState.liveMatch.removeObserver(matchObserver)
        job?.cancel()
        super.onCleared()
    }

}
