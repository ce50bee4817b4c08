/*
 * Turns live-text commentary for one soccer match into a list of recycler cells. A match holder,
 * taken from a scope named by scopeID, is observed forever. Each non-null match is stored, and
 * while no content is shown it calls firstLoad. subscribeData collects the interactor's live-text
 * flow for that match id and maps each emission into home, away or common cells, with dividers
 * between them, before passing the list to handleContent. Resume and pause events feed the
 * LifecycleInfo that goes to the interactor.
 */
package infront.clubapp.livetext

import android.graphics.Rect
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.coreui.R
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.utils.extensions.isContentShown
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.coreui.viewmodel.ResourceErrorMessage
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity

import infront.clubapp.livetext.cells.LiveTextAwayCell
import infront.clubapp.livetext.cells.LiveTextCommonCell
import infront.clubapp.livetext.cells.LiveTextDividerCell
import infront.clubapp.livetext.cells.LiveTextHomeCell
import infront.clubapp.livetext.mappers.LiveTextEventUiMapper
import infront.clubapp.livetext.models.LiveTextUI
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.interactors.soccer.LiveTextInteractor

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LiveTextViewModel(private val scopeID: String) :
    BaseStateViewModel<List<Cell<*>>>(), LifecycleObserver {

    /**
     * Only matchHolder resolves from this scope; the other dependencies come from the global Koin
     * container.
     */
    private val scope = getKoin().getScope(scopeID)
    private val matchHolder by lazy(LazyThreadSafetyMode.NONE) {
        scope.get<LiveTextMatchHolder>()
    }

    private val liveTextInteractor: LiveTextInteractor by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    private val liveTextEventUiMapper: LiveTextEventUiMapper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<LiveTextEventUiMapper>()
    }

    private val rp: ResourceProvider by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    private val lifecycle = LifecycleInfo()
    /**
     * Null updates are ignored. Each non-null update replaces match, so later emissions are mapped
     * against the newest lineup.
     */
    private val matchObserver = object : Observer<SoccerMatchEntity> {
        override fun onChanged(m: SoccerMatchEntity?) {
            if (m != null) {
                match = m
                if (!baseDataState.isContentShown) {
                    this@LiveTextViewModel.firstLoad()
                }
            }
        }
    }

    /**
     * Reassigned on every emission of the live-text flow.
     */
    var scrollToTop = false

    /**
     * Empty and error states both show the same coming-soon message, and the loading scene shows
     * until data arrives.
     */
    init {
        baseDataState.apply {
            noDataMessage = ResourceErrorMessage(R.string.livetext_coming_soon)
            defaultErrorMessage = ResourceErrorMessage(R.string.livetext_coming_soon)
            showLoadingScene()
        }
    }

    /**
     * One instance is shared by every cell. The 10dp margin is converted to pixels once, when this
     * object is created.
     */
    private val topDecoration: ItemDecoration<Cell<LiveTextUI>> = object : ItemDecoration<Cell<LiveTextUI>> {
        val margin = rp.dpToPx(10f).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
            item: Cell<LiveTextUI>
        ) {
            outRect.top = margin
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = lifecycle.onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = lifecycle.onPause()

    private var match: SoccerMatchEntity? = null

    /**
     * observeForever is not bound to a lifecycle owner, so onCleared must remove this observer.
     */
    init {
        matchHolder.match.observeForever(matchObserver)
    }

    /**
     * match!! relies on the observer storing a match before firstLoad. Because catch sits before
     * onEach, it only handles errors from the upstream flow.
     */
    override fun subscribeData(force: Boolean): Job =
        liveTextInteractor.getLiveText(match!!.matchId, lifecycleInfo = lifecycle)
            .catch { handleError(baseDataState, it, false) }
            .onEach {
                val result = mutableListOf<Cell<*>>()
                for (e in it) {
                    val isHome = isHomeEvent(match, e)
                    val isAway = isAwayEvent(match, e)
                    val mappedEvent = liveTextEventUiMapper.mapLiveText(match, e)
                    // Dividers go only between events, so 3 events give 5 cells: event, divider,
                    // event, divider, event.
                    if (result.isNotEmpty()) {
                        result.add(LiveTextDividerCell("divider${e.id}", topDecoration))
                    }
                    when {
                        isHome -> result.add(LiveTextHomeCell(mappedEvent, topDecoration))
                        isAway -> result.add(LiveTextAwayCell(mappedEvent, topDecoration))
                        else -> result.add(LiveTextCommonCell(mappedEvent, topDecoration))
                    }
                }

                // With 3 events (5 cells) and 5 cells already shown, this is false; with 4 events
                // (7 cells) it is true. It is also true while there is no content yet.
                scrollToTop = !(result.size == baseDataState.contentData.value?.size)
                handleContent(baseDataState, result)
            }
            .launchIn(viewModelScope)

    /**
     * True when the event's player1Id matches a home bench or pitch player. False when match, live
     * data, lineup or home team is null.
     */
    private fun isHomeEvent(match: SoccerMatchEntity?, event: SoccerEventCommentEntity): Boolean =
        match?.liveData?.lineup?.let {
            it.homeTeam?.run {
                bench.find { b -> b.playerId == event.player1Id } != null || pitch.find { p -> p.playerId == event.player1Id } != null
            }

        } ?: false

    /**
     * Same check as isHomeEvent, made against the away team.
     */
    private fun isAwayEvent(match: SoccerMatchEntity?, event: SoccerEventCommentEntity): Boolean =
        match?.liveData?.lineup?.let {
            it.awayTeam?.run {
                bench.find { b -> b.playerId == event.player1Id } != null || pitch.find { p -> p.playerId == event.player1Id } != null
            }
        } ?: false

    override fun onCleared() {
        super.onCleared()
        // Without this removal, the holder's LiveData would keep referencing this view model after
        // it is cleared.
        matchHolder.match.removeObserver(matchObserver)
    }
}
