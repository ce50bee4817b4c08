package infront.clubapp.mediaui

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** News without thumbnails, so no image is fetched. */
fun news(id: String, title: String) = NewsEntity(
    id = id, title = title, publishDateInMillis = 1_700_000_000_000L, subtitle = "", content = "",
    categoryId = "news", verticalThumbnail = null, horizontalThumbnail = null, homeThumbnail = null,
    isExclusive = false, embeddedContent = null
)

/** Shows the cells in a vertical list of the app's adapter in a started activity, laid out. */
fun showCells(cells: List<Cell<*>>): RecyclerView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val list = RecyclerView(activity)
    list.layoutManager = LinearLayoutManager(activity)
    list.addItemDecoration(CompositeItemDecoration())
    list.adapter = CompositeAdapter().apply { submitList(cells) }
    activity.setContentView(list)
    shadowOf(Looper.getMainLooper()).idle()
    return list
}
