/*
 * Runs a BaseRecyclerFragment whose view model waits on CompletableDeferreds that the test
 * completes itself. The test then checks which child of the fragment's ContainerView is current. A
 * load shows the loader, a completed answer becomes RowCell rows in the recycler, and a failed
 * answer shows the error view, whose click starts a new load. Koin supplies an unconfined
 * BG_DISPATCHER, so background work runs in place.
 */
package com.galvimex.coreui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.CellViewHolder
import com.galvimex.components.views2.base.container.ContainerView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.utils.extensions.handleLoading
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.coreui.views.RecyclerContentView
import com.galvimex.coreui.views.ScrolledErrorView
import com.galvimex.coreui.views.ScrolledLoaderView
import infront.clubapp.shared.di.BG_DISPATCHER
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * A list screen on the base state fragment whose loads the test answers one by one.
 */
@RunWith(RobolectricTestRunner::class)
class BaseStateFragmentTest {

    /**
     * Every row uses view type 1 and its text as the id.
     */
    class RowCell(text: String) : Cell<String>(text, text, 1) {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
            CellViewHolder(TextView(parent.context))

        override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = data
        }
    }

    class RowsViewModel : BaseStateViewModel<List<Cell<*>>>() {
        /**
         * One deferred is added per load, so answers.last() is the load currently waiting.
         */
        val answers = mutableListOf<CompletableDeferred<List<String>>>()

        init {
            // The first load starts during construction, so the loader and the first deferred
            // exist before any test code runs.
            firstLoad()
        }

        /**
         * Main.immediate runs the body at once on the main thread up to await, so the loading
         * state is set before launch returns.
         */
        override fun subscribeData(force: Boolean) = viewModelScope.launch(Dispatchers.Main.immediate) {
            handleLoading(baseDataState, force)
            val answer = CompletableDeferred<List<String>>().also { answers += it }
            try {
                handleContent(baseDataState, answer.await().map(::RowCell))
            } catch (e: IllegalStateException) {
                handleError(baseDataState, e, force)
            }
        }
    }

    class RowsFragment : BaseRecyclerFragment() {
        override fun createViewModel() = RowsViewModel()

        /**
         * Widened to public and cast so the test can reach answers.
         */
        public override fun getViewModel() = super.getViewModel() as RowsViewModel

        /**
         * Exposes the fragment's container lookup to the test.
         */
        fun container(): ContainerView = requireContainerView()
    }

    private lateinit var fragment: RowsFragment

    @Before
    fun setUp() {
        // Stopped first in case an earlier test left Koin running, since startKoin throws when a
        // Koin context already exists.
        stopKoin()
        startKoin { modules(module { factory<CoroutineDispatcher>(BG_DISPATCHER) { Dispatchers.Unconfined } }) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = RowsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun goesFromLoaderToContent() {
        assertTrue(shown() is ScrolledLoaderView)

        answer(listOf("Alpha", "Beta"))

        assertTrue(shown() is RecyclerContentView)
        val recycler = (shown() as RecyclerContentView).contentRecyclerView
        assertEquals(2, recycler.adapter!!.itemCount)
    }

    @Test
    fun goesFromErrorToContentOnRetry() {
        fragment.getViewModel().answers.last().completeExceptionally(IllegalStateException("offline"))
        idle()
        val error = shown() as ScrolledErrorView
        // A failure on the first load shows the common no-data message inside the error view.
        assertEquals(fragment.getString(R.string.common_no_data), error.findViewById<TextView>(R.id.errorViewMessage).text)

        // Clicking the error container starts a new load, which adds a fresh deferred for answer()
        // to complete.
        error.findViewById<View>(R.id.errorViewContainer).performClick()
        idle()
        assertTrue(shown() is ScrolledLoaderView)
        answer(listOf("Alpha"))

        assertTrue(shown() is RecyclerContentView)
    }

    private fun shown(): View = fragment.container().currentView

    private fun answer(rows: List<String>) {
        fragment.getViewModel().answers.last().complete(rows)
        idle()
    }

    private fun idle() {
        // Repeated idling with short sleeps gives posted and chained main-thread work time to run.
        // Thirty rounds of 10 ms bound the wait to about 300 ms plus the work itself.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
