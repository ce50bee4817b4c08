package infront.clubapp.mediaui

import android.view.View
import android.widget.TextView
import com.galvimex.coreui.utils.ResourceProvider
import infront.clubapp.mediaui.cells.MediaVerticalCell
import infront.clubapp.mediaui.mappers.decoration.MediaVerticalDecorationMapper
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.models.media.video.VideoThumbnailsEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaCellsTest {

    @Test
    fun videoCellShowsItsPlayIconAndNewsCellNone() {
        val decorations = MediaVerticalDecorationMapper(ResourceProvider(RuntimeEnvironment.getApplication()))
        val video = VideoEntity("v", "Highlights", "", 0L, VideoThumbnailsEntity(null, null, null, null, null))
        val report = news("n", "Report")
        val cells = listOf(
            MediaVerticalCell(MediaUi(video.title, "", video, true, "", ""), decorations.mapFrom(0, 2), { }),
            MediaVerticalCell(MediaUi(report.title, "", report, false, "", ""), decorations.mapFrom(1, 2), { })
        )

        val list = showCells(cells)

        assertEquals("Highlights", list.getChildAt(0).findViewById<TextView>(R.id.description).text.toString())
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.playIcon).visibility)
        assertEquals("Report", list.getChildAt(1).findViewById<TextView>(R.id.description).text.toString())
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.playIcon).visibility)
    }
}
