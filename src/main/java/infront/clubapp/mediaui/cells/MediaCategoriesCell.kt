/*
 * Renders a titled category row that holds its own nested list. View setup happens once for each
 * created holder: the binding is cached in the view's tag, and the nested recycler gets a fresh
 * composite adapter, decoration and snap helper. Each bind then reuses that adapter, submitting
 * the category's cells and setting the title, so binds never add adapters or decorations.
 */
package infront.clubapp.mediaui.cells

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration

import infront.clubapp.mediaui.R
import infront.clubapp.mediaui.databinding.MediaCategoriesListItemBinding
import infront.clubapp.mediaui.models.MediaCategoriesUI
import infront.clubapp.mediaui.views.MediaSnapHelper

public class MediaCategoriesCell(data: MediaCategoriesUI<*>, decoration: ItemDecoration<Cell<*>>? = null) :
    Cell<MediaCategoriesUI<*>>(data.id, data, R.layout.media_categories_list_item, decoration) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = super.onCreateViewHolder(inflater, parent, viewType)
        // The tag lookup lets onCreateViewHolder and onBind share one binding per item view; a new
        // binding is made only when no earlier call stored one.
        var binding: MediaCategoriesListItemBinding? =
            holder.itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag) as MediaCategoriesListItemBinding?
        if (binding == null) {
            binding = MediaCategoriesListItemBinding.bind(holder.itemView)
            holder.itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, binding)
        }

        val recyclerAdapter = CompositeAdapter()
        binding.recycler.adapter = recyclerAdapter
        binding.recycler.itemAnimator = null
        // Done here rather than in onBind because holders are rebound many times, and adding a
        // decoration on every bind would stack them.
        binding.recycler.addItemDecoration(CompositeItemDecoration())
        MediaSnapHelper().attachToRecyclerView(binding.recycler)

        return holder
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        var binding: MediaCategoriesListItemBinding? =
            holder.itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag) as MediaCategoriesListItemBinding?
        if (binding == null) {
            binding = MediaCategoriesListItemBinding.bind(holder.itemView)
            holder.itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, binding)
        }
        // The unchecked cast depends on onCreateViewHolder having installed a CompositeAdapter on
        // this holder's recycler.
        val recyclerAdapter = binding.recycler.adapter as CompositeAdapter
        recyclerAdapter.submitList(data.cells)
        binding.title.text = data.categoryName
    }
}
