/*
 * A screen with one tab and page per LineupsTab delivered by LineupsViewModel. The view model is
 * built from the scope id stored in the arguments. When content data first arrives, a ViewPager2
 * adapter and a TabLayoutMediator are created. While that adapter exists, later data is ignored.
 * The binding is only valid between onViewCreated and onDestroyView.
 */
package infront.clubapp.lineups

import android.os.Bundle
import android.view.View
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.withArguments

import infront.clubapp.lineups.analytics.LineupsAnalytics
import infront.clubapp.lineups.databinding.LineupsFragmentBinding
import infront.clubapp.lineups.item.LineupsItemFragment

import org.koin.android.ext.android.getKoin

import java.util.Locale

class LineupsFragment : BaseContentFragment<List<LineupsTab>>() {

    /**
     * This is non-null only between onViewCreated and onDestroyView.
     */
    private var _binding: LineupsFragmentBinding? = null

    /**
     * It is resolved from Koin on first use without synchronization.
     */
    private val analytics: LineupsAnalytics by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }

    /**
     * This is re-read on every access and falls back to an empty string when the key is absent.
     * requireArguments throws if the fragment has no arguments.
     */
    private val scopeId: String
        get() = requireArguments().getString(EXTRA_SCOPE_ID, "")

    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): LineupsViewModel = super.getViewModel() as LineupsViewModel

    /**
     * This throws if accessed outside the view lifetime.
     */
    private val binding: LineupsFragmentBinding get() = checkNotNull(_binding)

    override fun createViewModel(): LineupsViewModel =
        getViewModelProvider { LineupsViewModel(scopeId) }.get(LineupsViewModel::class.java)

    override fun createContentView(context: Context): IContentView =
        SimpleContentView(context, R.layout.lineups_fragment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This binds a child with id lineupsContent, not the fragment's root view.
        _binding = LineupsFragmentBinding.bind(view.findViewById(R.id.lineupsContent))
        // Pull-to-refresh on the error view is turned off when that view exists.
        errorView?.refreshLayout?.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        analytics.onOpened()
    }

    override fun onDataChanged(data: List<LineupsTab>?) {
        data?.let {
            // The adapter captures the first list it sees. Later lists do not change the page
            // count or titles.
            if (binding.viewPager.adapter == null) {
                binding.viewPager.adapter = object : FragmentStateAdapter(
                    childFragmentManager,
                    viewLifecycleOwner.lifecycle
                ) {
                    override fun getItemCount(): Int = data.size
                    override fun createFragment(position: Int): Fragment =
                        if (data[position].isHome) {
                            LineupsItemFragment.newInstance(scopeId, true)
                        } else {
                            LineupsItemFragment.newInstance(scopeId, false)
                        }
                }
                // Attaching needs the adapter already set. Titles are upper-cased in the default
                // locale, so "Ajax" becomes "AJAX".
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    tab.text = data[position].name.uppercase(Locale.getDefault())
                }.attach()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val EXTRA_SCOPE_ID = "scope_id"

        /**
         * A method for creating new LineupsFragment. Use this instead of constructor.
         */
        fun newInstance(scopeID: String): LineupsFragment = LineupsFragment().withArguments {
            // This is stored under the key that scopeId reads back.
            putString(EXTRA_SCOPE_ID, scopeID)
        }
    }
}
