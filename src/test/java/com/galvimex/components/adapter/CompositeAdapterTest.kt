/*
 * Exercises CompositeAdapter with two Cell subclasses in a real RecyclerView inside a Robolectric
 * activity. Each test submits a list through submit(), which waits for the asynchronous diff and
 * then lays the recycler out at 480x800 so that child views exist. The tests check view types per
 * layout id, the notifications a diff produces, click routing to each cell's own listener, and
 * item offsets taken from each cell's decoration through CompositeItemDecoration.
 */
package com.galvimex.components.adapter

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
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.CellViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompositeAdapterTest {

    /** A text row; counts full binds so a test can tell a rebind from a decoration-only change. */
    private class TextCell(
        id: String,
        text: String,
        decoration: ItemDecoration<out Cell<*>>? = null,
        onClick: ((ClickItem<String>) -> Unit)? = null
    ) : Cell<String>(id, text, TEXT_LAYOUT, decoration, onClick) {
        /**
         * The row is built in code, so TEXT_LAYOUT only serves as the view type number here.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
            CellViewHolder(TextView(parent.context))

        override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
            // binds lives in the companion and counts binds across all TextCell instances.
            binds++
            (holder.itemView as TextView).text = data
        }
    }

    /**
     * The title is passed as both of the first two arguments, so the "news" header submitted twice
     * matches itself in the diff.
     */
    private class HeaderCell(title: String) : Cell<String>(title, title, HEADER_LAYOUT) {
        /**
         * The tag lets a test confirm which cell built the first row.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
            CellViewHolder(TextView(parent.context).apply { tag = "header" })

        override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = data.uppercase()
        }
    }

    private lateinit var recycler: RecyclerView
    private val adapter = CompositeAdapter()

    @Before
    fun setUp() {
        // Reset by hand because the companion counter outlives each test instance.
        binds = 0
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@CompositeAdapterTest.adapter
            // This decoration gathers each cell's own decoration; the offset tests depend on it
            // being added.
            addItemDecoration(CompositeItemDecoration())
        }
        activity.setContentView(recycler)
    }

    @Test
    fun showsCellsOfTwoLayoutsAndAppliesAChangedListByDiff() {
        submit(listOf(HeaderCell("news"), TextCell("1", "one"), TextCell("2", "two")))
        assertEquals(listOf("NEWS", "one", "two"), texts())
        assertEquals("header", recycler.getChildAt(0).tag)
        // Each view type equals the layout id passed to that cell.
        assertEquals(listOf(HEADER_LAYOUT, TEXT_LAYOUT, TEXT_LAYOUT), (0..2).map(adapter::getItemViewType))

        val changes = mutableListOf<String>()
        // Registered after the first submit, so only the changes from the second list are
        // recorded.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { changes += "changed $start" }
            override fun onItemRangeInserted(start: Int, count: Int) { changes += "inserted $start" }
            override fun onItemRangeRemoved(start: Int, count: Int) { changes += "removed $start" }
        })
        // Id 1 keeps its id with new text, which is a change at 1. Id 2 disappears and id 3
        // appears, which is a removal and an insertion at 2. The header is unchanged and gets no
        // event.
        submit(listOf(HeaderCell("news"), TextCell("1", "uno"), TextCell("3", "three")))

        assertEquals(listOf("NEWS", "uno", "three"), texts())
        // Compared as a set, so the order of the removal and insertion events is not checked.
        assertEquals(setOf("changed 1", "removed 2", "inserted 2"), changes.toSet())
    }

    @Test
    fun clickReachesTheListenerOfTheCellShownAtThatPosition() {
        val clicks = mutableListOf<ClickItem<String>>()
        submit(listOf(HeaderCell("news"), TextCell("1", "one") { clicks += it }, TextCell("2", "two") { clicks += it }))

        // Child 2 is "two", after the header at 0 and "one" at 1.
        recycler.getChildAt(2).performClick()

        assertEquals(1, clicks.size)
        assertEquals("two", clicks[0].item)
        assertEquals(2, clicks[0].position)
        // The click item carries the cell's data, its adapter position and the very holder that
        // was bound.
        assertSame(recycler.getChildAt(2), clicks[0].holder.itemView)
    }

    @Test
    fun offsetsComeFromTheDecorationOfEachCell() {
        submit(listOf(HeaderCell("news"), TextCell("1", "one", SpaceItemDecoration<Cell<*>>(top = 7, start = 3))))

        val layoutManager = recycler.layoutManager!!
        // The header has no decoration and so no offset. The decorated row gets top 7, and its
        // start offset of 3 is read as left because the layout is left-to-right.
        assertEquals(0, layoutManager.getTopDecorationHeight(recycler.getChildAt(0)))
        assertEquals(7, layoutManager.getTopDecorationHeight(recycler.getChildAt(1)))
        assertEquals(3, layoutManager.getLeftDecorationWidth(recycler.getChildAt(1)))
    }

    @Test
    fun decorationOnlyChangeUpdatesOffsetsWithoutRebinding() {
        submit(listOf(TextCell("1", "one", SpaceItemDecoration<Cell<*>>(top = 7))))
        val bindsBefore = binds

        // Same id and data, with only the decoration changed. The row is not bound again, yet the
        // new top offset of 20 is applied.
        submit(listOf(TextCell("1", "one", SpaceItemDecoration<Cell<*>>(top = 20))))

        assertEquals(bindsBefore, binds)
        assertEquals(20, recycler.layoutManager!!.getTopDecorationHeight(recycler.getChildAt(0)))
    }

    /** Submits and waits for the diff (computed off the main thread), then lays the list out. */
    private fun submit(cells: List<Cell<*>>) {
        var applied = false
        adapter.submitList(cells) { applied = true }
        val deadline = System.currentTimeMillis() + 5_000
        while (!applied && System.currentTimeMillis() < deadline) {
            // The sleep gives the background diff time to finish, and idling then runs the result
            // posted to the main thread.
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        check(applied) { "diff not applied" }
        // A manual measure and layout create and bind the children synchronously, since nothing
        // else runs a layout pass here.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 800)
    }

    private fun texts() = (0 until recycler.childCount).map { (recycler.getChildAt(it) as TextView).text.toString() }

    private companion object {
        const val TEXT_LAYOUT = 1
        const val HEADER_LAYOUT = 2
        /**
         * Kept in the companion because TextCell is a nested class without an outer reference and
         * can only reach shared state.
         */
        var binds = 0
    }
}
