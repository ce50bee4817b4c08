/*
 * Drives a paged RecyclerView under Robolectric. A StatePaginationHandler loads pages through a
 * fake loader, and its data state is turned into cells that feed a CompositeAdapter. A scroll
 * listener on the list asks for the next page. Nothing measures the view in a unit test, so each
 * test lays the list out by hand after every load or scroll. Assertions read the loader's request
 * log and the adapter's current list.
 */
package com.galvimex.coreui

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.CellViewHolder
import com.galvimex.coreui.pagination.PaginationHandler.PageInformation
import com.galvimex.coreui.pagination.StatePaginationHandler
import com.galvimex.coreui.pagination.cells.ErrorCell
import com.galvimex.coreui.utils.extensions.listenScroll
import com.galvimex.coreui.utils.extensions.toCells
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/**
 * A list of 10-item pages (the third is the last) that asks for the next page when one of its
 * last 3 rows shows, as the paged news, video and gallery lists do.
 */
@RunWith(RobolectricTestRunner::class)
class PaginationTest {

    /**
     * Builds a plain TextView in code, full width (-1 is MATCH_PARENT) and ROW_HEIGHT tall, so
     * exactly five rows fill the laid-out list.
     */
    private class RowCell(text: String) : Cell<String>(text, text, ROW_LAYOUT) {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
            CellViewHolder(TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, ROW_HEIGHT) })

        override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = data
        }
    }

    /**
     * Holds every page number the loader is called with, in call order with repeats kept, which is
     * how the tests see a retry.
     */
    private val requested = mutableListOf<Int>()
    /**
     * Acts as a one-shot switch: the next load throws and resets it, so only a single request
     * fails.
     */
    private var failNext = false
    private val adapter = CompositeAdapter()
    private lateinit var recycler: RecyclerView

    /**
     * Unconfined runs the loader inline on the calling thread until it suspends, so requested has
     * grown by the time loadNextPage returns. Page p yields item p*10 to item p*10+9; page 1, for
     * instance, gives item 10 to item 19. Only page 2 passes true, matching the test's expectation
     * that nothing past page 2 is asked for.
     */
    private val pages = StatePaginationHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, 0) { page: Int ->
        requested += page
        if (failNext) {
            failNext = false
            throw IOException("offline")
        }
        PageInformation(page + 1, page == 2, (0 until 10).map { "item ${page * 10 + it}" })
    }

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@PaginationTest.adapter
            // Asks for the next page from scroll events with 3 as the threshold; the layout pass
            // in layOut is what reports those events here.
            listenScroll({ pages.loadNextPage() }, 3)
        }
        activity.setContentView(recycler)
        // The second lambda is the retry action, and the failure test expects a click on the error
        // row's retry view to ask for the failed page again. observeForever has no lifecycle
        // owner, so the adapter receives every new list.
        pages.dataState.toCells({ items -> items.map(::RowCell) }, { pages.loadNextPage() })
            .contentData.observeForever { adapter.submitList(it) }
    }

    @Test
    fun asksForTheNextPageNearTheEndAndStopsAfterTheLast() {
        pages.loadNextPage()
        layOut()
        assertEquals(listOf(0), requested)

        // Four scrolls for three pages: the last scroll, after page 2, must add no request, and
        // the 30 rows end at item 29 (2*10+9).
        repeat(4) { scrollToEnd() }

        assertEquals(listOf(0, 1, 2), requested)
        assertEquals(30, adapter.itemCount)
        assertEquals("item 29", (adapter.currentList.last() as RowCell).data)
    }

    @Test
    fun failedNextPageShowsRetryThatAsksForTheSamePage() {
        pages.loadNextPage()
        layOut()
        failNext = true
        // With failNext set, this scroll's request for page 1 throws, leaving the 10 rows of page
        // 0 plus one ErrorCell, 11 items.
        scrollToEnd()

        assertTrue(adapter.currentList.last() is ErrorCell)
        assertEquals(11, adapter.itemCount)

        recycler.findViewHolderForAdapterPosition(10)!!.itemView.findViewById<View>(R.id.errorRetry).performClick()
        layOut()

        // The retry asks for the failed page again, then scrolling goes on from there.
        assertEquals(listOf(0, 1, 1), requested.take(3))
        assertTrue(adapter.currentList.none { it is ErrorCell })
        assertEquals("item 19", (adapter.currentList[19] as RowCell).data)
    }

    private fun scrollToEnd() {
        recycler.scrollToPosition(adapter.itemCount - 1)
        layOut()
    }

    /** Waits for the adapter's background diff, then lays the list out (which reports a scroll). */
    private fun layOut() {
        repeat(50) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exact specs of 480 by five rows make the visible window a fixed five rows, so the rows
        // on screen, and so the scroll threshold, are the same on every run.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(ROW_HEIGHT * 5, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, ROW_HEIGHT * 5)
    }

    private companion object {
        const val ROW_LAYOUT = 1
        const val ROW_HEIGHT = 100
    }
}
