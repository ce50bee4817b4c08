/*
 * Shows one team's lineup as a recycler list with pull-to-refresh turned off. newInstance stores a
 * scope ID and a home flag in the fragment arguments. createViewModel reads both back to build
 * LineupsItemViewModel, so the fragment must be created through newInstance; otherwise
 * requireArguments throws.
 */
package infront.clubapp.lineups.item

import android.os.Bundle
import android.view.View
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.withArguments

class LineupsItemFragment : BaseRecyclerFragment() {

    companion object {
        private const val EXTRA_SCOPE_ID = "scope_id"
        private const val EXTRA_IS_HOME = "is_home"

        fun newInstance(
            scopeID: String,
            isHome: Boolean
        ): LineupsItemFragment = LineupsItemFragment().withArguments {
            putString(EXTRA_SCOPE_ID, scopeID)
            putBoolean(EXTRA_IS_HOME, isHome)
        }
    }

    /**
     * Narrows the base view model to the lineups type so callers get its specific members.
     */
    override fun getViewModel() = super.getViewModel() as LineupsItemViewModel

    private val isHome: Boolean
        get() = requireArguments().getBoolean(EXTRA_IS_HOME)

    private val scopeId: String
        get() = requireArguments().getString(EXTRA_SCOPE_ID, "")

    override fun createViewModel(): LineupsItemViewModel = getViewModelProvider {
        LineupsItemViewModel(scopeId, isHome)
    }.get(LineupsItemViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh is disabled on both the content and the error layouts, so neither can be pulled
        // to reload.
        contentView?.contentRefreshLayout?.isEnabled = false
        errorView?.refreshLayout?.isEnabled = false
        contentView?.contentRecyclerView?.apply {
            // 20 dp is converted to whole pixels before being set as top padding.
            val topPadding = 20.dpToPx(requireContext()).toInt()
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
            // With clipping off, rows scroll through the padded area and children may draw past
            // their bounds instead of being cut off.
            clipToPadding = false
            clipChildren = false
        }
    }
}
