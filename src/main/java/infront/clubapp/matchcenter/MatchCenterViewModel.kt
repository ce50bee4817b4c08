/*
 * Loads one match by its ID and shows it as UI state on the match center screen, along with a
 * fixed tab list. Building the view model sets both tabs, shows the loading scene and starts the
 * first load. Each content response is stored in the scope's match holder, which the tab fragments
 * read, and is also mapped to the screen's UI model. Error responses go to the error state. Resume
 * and pause events are passed to a LifecycleInfo that the interactor receives with the load.
 */
package infront.clubapp.matchcenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.utils.extensions.handleLoading
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.domainmodels.soccer.SoccerMatchEntity

import infront.clubapp.matchcenter.models.MatchDetailsUi
import infront.clubapp.matchcenter.models.MatchDetailsUiMapper
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.interactors.soccer.MatchCenterInteractor
import infront.clubapp.shared.domain.interactors.soccer.MatchCenterResponse
import infront.clubapp.shared.domain.interactors.soccer.MatchCenterResponseStatus

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.koin.core.inject
import org.koin.core.scope.Scope

import kotlin.LazyThreadSafetyMode

class MatchCenterViewModel(scope: Scope, private val matchId: String) :
    BaseStateViewModel<MatchDetailsUi>(), LifecycleObserver {

    private val matchUiMapper: MatchDetailsUiMapper by inject()
    /**
     * Resolved from the constructor's scope, not from the global container. NONE skips locking, so
     * the first read is expected on one thread.
     */
    private val matchHolder: MatchCenterMatchHolder by lazy(LazyThreadSafetyMode.NONE) { scope.get<MatchCenterMatchHolder>() }
    private val matchCenterInteractor: MatchCenterInteractor by inject()
    /**
     * The same instance is handed to the interactor, so it can see the resume and pause updates
     * below.
     */
    private val lifecycleInfo = LifecycleInfo()

    val tabs: MutableLiveData<List<MatchCenterTabType>> = MutableLiveData()

    enum class MatchCenterTabType(val resId: Int) {
        COMMENTS(R.string.matchcenter_tab_livetext),
        LINEUPS(R.string.matchcenter_tab_lineup)
    }

    init {
        tabs.value = listOf(MatchCenterTabType.COMMENTS, MatchCenterTabType.LINEUPS)
        baseDataState.showLoadingScene()
        firstLoad()
    }

    /**
     * Runs only while this view model observes a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        lifecycleInfo.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        lifecycleInfo.onPause()
    }

    /**
     * force is passed to handleLoading when collection starts. The returned Job is the collection
     * running in viewModelScope, which ends when the view model is cleared.
     */
    override fun subscribeData(force: Boolean): Job {
        return matchCenterInteractor.loadMatch(matchId, lifecycleInfo)
            .onStart { handleLoading(baseDataState, force) }
            .onEach { value: MatchCenterResponse ->
                when (value.status) {
                    MatchCenterResponseStatus.CONTENT -> {
                        // CONTENT requires non-null data, and !! throws otherwise. The match goes
                        // to the holder first and is then mapped to MatchDetailsUi.
                        matchHolder.match.value = value.data!!
                        handleContent(baseDataState, matchUiMapper.mapFrom(value.data!!))
                    }
                    // Errors are handled with the third flag set to false. Any other status is
                    // ignored.
                    MatchCenterResponseStatus.ERROR -> handleError(baseDataState, value.error, false)
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }
}
