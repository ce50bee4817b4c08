/*
 * Shows a horizontal pager of matches with a page indicator inside one list cell. The pager, its
 * nested CompositeAdapter, the page margin and the indicator are set up once for each created
 * holder. Each bind then submits one HomeMatchItemCell per match and moves to the initial match
 * after the list is committed. The binding is shared between both steps through the item view's
 * tag, so the setup done at creation is still in place when the view is recycled.
 */
package infront.clubapp.home.cells

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer

import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.utils.context
import com.galvimex.kotlin.extensions.dpToPx

import infront.clubapp.home.R
import infront.clubapp.home.databinding.HomeMatchesListItemBinding
import infront.clubapp.home.models.HomeMatchesUi
import infront.clubapp.matchui.utils.MatchClickListener

class HomeMatchesCell(
    id: String,
    data: HomeMatchesUi,
    decoration: SpaceItemDecoration<Cell<*>>,
    val clickListener: MatchClickListener
) : Cell<HomeMatchesUi>(id, data, R.layout.home_matches_list_item, decoration) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The base class inflates the layout, and the binding is cached here so that onBind finds
        // the same pager and indicator.
        val holder = super.onCreateViewHolder(inflater, parent, viewType)
        val binding = getBinding(holder)

        binding.pager.adapter = CompositeAdapter()
        // The margin is 30 dp converted to pixels for this device, for example 90 px at a density
        // of 3, and it is put between pages.
        binding.pager.setPageTransformer(MarginPageTransformer(30.dpToPx(holder.context).toInt()))
        binding.indicator.setViewPager(binding.pager)
        // Registering the observer keeps the indicator's dot count in step with later list
        // submissions. Without it, the dots would stay as they were when the indicator was
        // attached.
        binding.pager.adapter?.let { it.registerAdapterDataObserver(binding.indicator.adapterDataObserver) }

        return holder
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // The pager's adapter is cast to CompositeAdapter, which holds because onCreateViewHolder
        // always sets one.
        val binding = getBinding(holder)
        (binding.pager.adapter as CompositeAdapter).submitList(
            data.matches.map {
                // Each match becomes its own cell, whose id is the match id, so the adapter can
                // compare lists from one bind to the next.
                HomeMatchItemCell(it) {
                    // Here it is the ClickItem, and only its item, the MatchUI, is passed on to
                    // the match click listener.
                    clickListener.onMatchClicked(it.item)
                }
            },
            Runnable {
                // Runs after the list is committed, so the target page already exists. With
                // matches [A, B, C] and initialMatchId of B, this jumps to page 1 without
                // animation.
                val initialIndex = data.matches.indexOfFirst { it.matchId == data.initialMatchId }
                // No match with initialMatchId gives -1, and the current page is kept.
                if (initialIndex > -1){
                    binding.pager.setCurrentItem(initialIndex, false)
                }
            }
        )
    }

    // Reuses the binding cached on the item view, creating it on first access.
    private fun getBinding(holder: RecyclerView.ViewHolder): HomeMatchesListItemBinding {
        val itemView = holder.itemView
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        return if (tag == null) {
            HomeMatchesListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as HomeMatchesListItemBinding
        }
    }
}
