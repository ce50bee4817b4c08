/*
 * Shows a recycler list of cells for one scope, driven by a LiveTextViewModel. newInstance stores
 * the scope ID in the arguments, and createViewModel reads it back when building the view model.
 * Once the view exists, the view model is attached as a lifecycle observer. Each new list is
 * handed to the adapter, and the screen can scroll to the top once per request. Every resume is
 * reported to analytics.
 */
package infront.clubapp.livetext

import android.os.Bundle
import android.view.View
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.withArguments
import infront.clubapp.livetext.analytics.LiveTextAnalytics
import org.koin.android.ext.android.inject

class LiveTextFragment : BaseRecyclerFragment() {

    private val analytics: LiveTextAnalytics by inject()

    /**
     * Throws if the fragment has no arguments bundle; gives an empty string when only the key is
     * missing.
     */
    private val scopeID: String
        get() = requireArguments().getString(EXTRA_SCOPE_ID, "")

    override fun getViewModel() = super.getViewModel() as LiveTextViewModel

    override fun createViewModel(): LiveTextViewModel = getViewModelProvider {
        LiveTextViewModel(scopeID)
    }.get(LiveTextViewModel::class.java)

    override fun onResume() {
        super.onResume()
        analytics.onOpened()
    }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.apply {
            addItemDecoration(CompositeItemDecoration())
            // Adds 16dp of bottom padding and keeps the other sides; with clipToPadding off, items
            // still scroll through that space.
            setPadding(paddingLeft, paddingTop, paddingRight, 16.dpToPx(requireContext()).toInt())
            clipToPadding = false
        }
    }

    override fun onDataChanged(data: List<Cell<*>>?) {
        // The scroll runs in the commit callback, after the new list is applied. Clearing the flag
        // stops later updates from jumping back to the top.
        adapter?.submitList(data) {
            if (getViewModel().scrollToTop) {
                requireContentView().contentRecyclerView.smoothScrollToPosition(0)
                getViewModel().scrollToTop = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle rather than the fragment's, so the observer follows each view
        // creation.
        viewLifecycleOwner.lifecycle.addObserver(getViewModel())
    }

    companion object {
        private const val EXTRA_SCOPE_ID = "scope_id"

        fun newInstance(scopeID: String) = LiveTextFragment().withArguments {
            putString(EXTRA_SCOPE_ID, scopeID)
        }
    }
}
