/*
 * Resolves a LineupsHolder from the Koin scope with the given id and observes its match. If the
 * lineup is missing it shows no data. Otherwise it shows two tabs, home first and then away. The
 * model starts in the loading state.
 */
package infront.clubapp.lineups

import androidx.lifecycle.Observer

import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.domainmodels.soccer.SoccerMatchEntity

import kotlinx.coroutines.Job

class LineupsViewModel(scopeId: String) : BaseStateViewModel<List<LineupsTab>>() {

    private val scope = getKoin().getScope(scopeId)

    private val lineupsHolder: LineupsHolder by lazy(LazyThreadSafetyMode.NONE) { scope.get() }

    private val matchObserver: Observer<SoccerMatchEntity?> = object : Observer<SoccerMatchEntity?> {
        override fun onChanged(match: SoccerMatchEntity?) {
            // A null match is ignored, so the current state stays.
            match?.let {
                if (it.liveData?.lineup == null) {
                    baseDataState.showNoDataScene()
                } else {
                    baseDataState.showContentScene(
                        listOf(
                            LineupsTab(it.homeTeam.shortName.orEmpty(), true),
                            LineupsTab(it.awayTeam.shortName.orEmpty(), false)
                        )
                    )
                }
            }
        }
    }

    init {
        baseDataState.showLoadingScene()
        // observeForever is not tied to any lifecycle, which is why onCleared removes the
        // observer.
        lineupsHolder.match.observeForever(matchObserver)
    }

    override fun onCleared() {
        super.onCleared()
        lineupsHolder.match.removeObserver(matchObserver)
    }

    /**
     * Data arrives only through the observer, so there is nothing to subscribe here.
     */
    override fun subscribeData(force: Boolean): Job? = null
}
