/*
 * Renders one video category as a titled horizontal pager whose pages are the category's nested
 * cells. onCreateViewHolder configures the pager once per view holder: it gets its own
 * CompositeAdapter, a page margin and a linked page indicator. onBind then submits data.cells to
 * that adapter and sets the title. Both methods share the view binding stored on the item view's
 * tag, and onBind depends on onCreateViewHolder having installed the CompositeAdapter first.
 */
package infront.clubapp.home.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.kotlin.extensions.dpToPx
import infront.clubapp.home.R
import infront.clubapp.home.databinding.HomeVideoListItemBinding
import infront.clubapp.mediaui.models.MediaCategoriesUI
import infront.clubapp.shared.domain.models.media.video.VideoEntity

class HomeVideoCategoriesCell(
    id: String,
    data: MediaCategoriesUI<VideoEntity>,
    decoration: ItemDecoration<out Cell<*>>? = null,
) :
    Cell<MediaCategoriesUI<VideoEntity>>(
        id,
        data,
        R.layout.home_video_list_item,
        decoration
    ) {

    /**
     * Pager setup happens here rather than in onBind, so a recycled holder keeps its adapter and
     * indicator wiring and only its contents change.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return super.onCreateViewHolder(inflater, parent, viewType).apply {
            // The binding is cached on the item view's tag
            val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
            // Whichever method runs first creates and stores the binding, and later calls reuse
            // that same instance instead of binding the view again.
            val binding = if (tag == null) {
                HomeVideoListItemBinding.bind(itemView).also {
                    itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
                }
            } else {
                tag as HomeVideoListItemBinding
            }
            with(binding) {
                pager.adapter = CompositeAdapter()
                // Adds a 30 dp gap between pages, converted to pixels with the parent's display
                // metrics.
                pager.setPageTransformer(
                    MarginPageTransformer(
                        30.dpToPx(parent.context).toInt()
                    )
                )
                // Keeps one extra page on each side of the visible page created and laid out.
                pager.offscreenPageLimit = 1
                indicator.setViewPager(pager)

                // Registers the indicator's observer on the adapter, so later list submissions
                // that change the page count reach the indicator.
                pager.adapter?.registerAdapterDataObserver(indicator.adapterDataObserver)
            }
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            HomeVideoListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as HomeVideoListItemBinding
        }
        // The cast assumes pager.adapter is still the CompositeAdapter installed in
        // onCreateViewHolder, and it throws if the adapter is missing.
        with(binding) {
            (pager.adapter as CompositeAdapter).submitList(data.cells)
            title.text = data.categoryName
        }
    }
}
