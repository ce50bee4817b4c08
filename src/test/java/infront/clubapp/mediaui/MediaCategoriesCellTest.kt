/*
 * Builds one media category row from real cells and mappers in Robolectric and shows it through
 * showCells on a wide, medium-density screen. The test then checks the inner list's two items, its
 * trailing more cell, the first item's start offset and where clicks go. The item cells record
 * clicked entities into a list and the more cell bumps a counter, so the assertions count
 * deliveries. A different more cell is then bound into the existing holder to check that the click
 * follows the newly bound cell.
 */
package infront.clubapp.mediaui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.coreui.utils.ResourceProvider
import com.google.android.material.button.MaterialButton
import infront.clubapp.mediaui.cells.MediaCategoriesCell
import infront.clubapp.mediaui.cells.MediaHorizontalCell
import infront.clubapp.mediaui.mappers.MediaMoreButtonMapper
import infront.clubapp.mediaui.mappers.decoration.MediaHorizontalDecorationMapper
import infront.clubapp.mediaui.models.MediaCategoriesUI
import infront.clubapp.mediaui.views.MoreBtnView
import infront.clubapp.shared.domain.models.media.MediaEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The 1000dp width leaves room for all three inner cells to be laid out as children at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h600dp-mdpi")
class MediaCategoriesCellTest {

    @Test
    fun categoryRowShowsItsItemsThenAMoreCellWhoseClickReachesTheListener() {
        val rp = ResourceProvider(RuntimeEnvironment.getApplication())
        val decorations = MediaHorizontalDecorationMapper(rp)
        val clicked = mutableListOf<MediaEntity>()
        var moreClicks = 0
        val items = listOf(news("1", "Derby won"), news("2", "Training"))
        // mapFrom receives each item's index and the list size, so spacing can differ for the
        // first item, as asserted below.
        val cells = items.mapIndexed { index, item ->
            MediaHorizontalCell(
                MediaUi(item.title, "14 novembre 2023", item, false, "", ""),
                decorations.mapFrom(index, items.size),
                { click -> clicked += click.item.entity }
            )
        } + MediaMoreButtonMapper(rp).map("News") { moreClicks++ }
        val row = MediaCategoriesCell(MediaCategoriesUI("news", "News", items, cells))

        val rowView = showCells(listOf(row)).getChildAt(0)
        val inner = rowView.findViewById<RecyclerView>(R.id.recycler)

        assertEquals("News", rowView.findViewById<TextView>(R.id.title).text.toString())
        // childCount counts only laid-out children, so all three cells must fit in the width.
        assertEquals(3, inner.childCount)
        assertEquals("Derby won", inner.getChildAt(0).findViewById<TextView>(R.id.description).text.toString())
        assertEquals("Training", inner.getChildAt(1).findViewById<TextView>(R.id.description).text.toString())
        assertEquals("See all in \"News\"", inner.getChildAt(2).findViewById<MoreBtnView>(R.id.moreButtonView).title)
        // The first item stands 15dp from the row's start (15px at mdpi).
        assertEquals(15, inner.getChildAt(0).left)

        // The click goes to the button inside the more cell, not to the cell's root view.
        inner.getChildAt(2).findViewById<MaterialButton>(R.id.moreButton).performClick()
        // Clicking the second item's root delivers its entity, so clicked ends up holding only
        // items[1].
        inner.getChildAt(1).performClick()

        assertEquals(1, moreClicks)
        assertEquals(listOf(items[1]), clicked)

        // The adapter binds another row's more-cell into the same holder: its click opens that row.
        var videoClicks = 0
        // onBind is called by hand with position 2, on the holder that is still showing the News
        // more cell.
        MediaMoreButtonMapper(rp).map("Video") { videoClicks++ }.onBind(inner.getChildViewHolder(inner.getChildAt(2)), 2)
        inner.getChildAt(2).findViewById<MaterialButton>(R.id.moreButton).performClick()
        // The News count stays at 1, so the old listener no longer fires once the new cell is
        // bound.
        assertEquals(1 to 1, moreClicks to videoClicks)
    }
}
