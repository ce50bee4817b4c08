/*
 * Shows several standings tables as pages of a ViewPager2 built in code, with a title ViewPager
 * from the layout binding that names the current page and has back/next buttons. The two pagers
 * are kept in step: selecting a title moves the content pager, and swiping the content moves the
 * title pager, each bounds-checked against the other adapter's data. Data from the view model
 * fills both adapters at once, and each filter change makes the view model reload. The content
 * adapter is lateinit and assigned in onViewCreated, so onDataChanged and the title listener rely
 * on that having run; onDestroyView undoes the wiring.
 */
package infront.clubapp.standings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.views.NestedScrollableHost
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.withArguments
import infront.clubapp.matchui.models.StandingsUI
import infront.clubapp.standings.adapters.StandingsPagerAdapter
import infront.clubapp.standings.adapters.TitlePagerAdapter
import infront.clubapp.standings.analytics.StandingAnalytics
import infront.clubapp.standings.databinding.StandingsFragmentBinding
import infront.clubapp.standings.models.TitleModel
import org.koin.android.ext.android.inject

class StandingsFragment : BaseContentFragment<List<StandingsUI>>() {
    /**
     * Set by newInstance and handed to StandingsViewModel; falls back to an empty string when the
     * argument is absent.
     */
    private val scopeID: String
        get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    override fun getViewModel() = super.getViewModel() as StandingsViewModel

    private val analytics: StandingAnalytics by inject()

    override fun getLayoutId(): Int = R.layout.standings_fragment

    private var _binding: StandingsFragmentBinding? = null
    /**
     * Only valid between onViewCreated and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: StandingsPagerAdapter
    private val titlePagerAdapter = TitlePagerAdapter()
    private var viewPager: ViewPager2? = null

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // With 3 titles, position 0 hides back and position 2 hides next. The content pager is
        // moved only when it differs and has that page, so the two listeners do not keep
        // re-setting each other.
        override fun onPageSelected(position: Int) {
            with(binding) {
                back.isInvisible = position == 0
                next.isInvisible = titlePagerAdapter.data.size == position + 1
            }
            if (viewPager?.currentItem != position && adapter.getData().size > position) {
                viewPager?.currentItem = position
            }
        }
    }
    private val onPageChangeCallBack = object : ViewPager2.OnPageChangeCallback() {

        // Mirrors the content page into the title pager, skipping positions the title adapter has
        // no entry for yet.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (titlePagerAdapter.data.size > position) {
                binding.titlePager.currentItem = position
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.onStandingsOpened()
    }

    /**
     * The ViewPager2 is created here rather than in the layout, so its reference is kept for
     * onViewCreated and onDestroyView.
     */
    override fun createContentView(context: Context): SimpleContentView {
        val scroll = NestedScrollableHost(context)
        val viewPager2 = ViewPager2(context)
        viewPager2.id = R.id.viewPager
        viewPager = viewPager2
        scroll.addView(viewPager2)
        return SimpleContentView(context, scroll)
    }

    override fun onDataChanged(data: List<StandingsUI>?) {
        if (!data.isNullOrEmpty()) {
            binding.standingsNav.isVisible = true
            adapter.setData(data)
            titlePagerAdapter.setData(data.map { TitleModel(it.title, it.compName) }.toMutableList())
            // Opens on the second table when there are two or more (3 tables gives index 1), else
            // the first, without animation; onPageChangeCallBack then syncs the title pager.
            viewPager?.setCurrentItem(if (data.size < 2) 0 else 1, false)
        } else {
            binding.standingsNav.isVisible = false
        }
    }

    /**
     * The view model is built with scopeID.
     */
    override fun createViewModel(): StandingsViewModel =
            getViewModelProvider {
                StandingsViewModel(scopeID)
            }.get(StandingsViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses a binding stored on the view's tag if one exists, otherwise binds the view and
        // stores the result there.
        _binding = view.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)?.let { it as StandingsFragmentBinding }
                ?: StandingsFragmentBinding.bind(view).also {
                    view.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
                }

        adapter = StandingsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        viewPager?.adapter = adapter
        viewPager?.offscreenPageLimit = 1
        with(binding.titlePager) {
            offscreenPageLimit = 1
            adapter = titlePagerAdapter
            addOnPageChangeListener(onPageChangeListener)
        }
        viewPager?.registerOnPageChangeCallback(onPageChangeCallBack)
        binding.next.setOnClickListener {
            binding.titlePager.currentItem = binding.titlePager.currentItem + 1
        }
        binding.back.setOnClickListener {
            binding.titlePager.currentItem = binding.titlePager.currentItem - 1
        }
        // Every non-null filter value triggers a reload, which later arrives through
        // onDataChanged.
        getViewModel().standingsFilterState.standingsFilter.nonNullObserve(viewLifecycleOwner) {
            getViewModel().reloadData()
        }
    }

    override fun onDestroyView() {
        // Listeners are removed before _binding is cleared, because onPageSelected reads binding
        // and would throw afterwards.
        binding.titlePager.removeOnPageChangeListener(onPageChangeListener)
        viewPager?.unregisterOnPageChangeCallback(onPageChangeCallBack)
        viewPager?.adapter = null
        binding.titlePager.adapter = null
        _binding = null
        viewPager = null
        super.onDestroyView()
    }

    companion object {
        private const val KOIN_SCOPE_ID = "standings_koin_scope_id"

        /**
         * Stores scopeId in the arguments, where scopeID reads it back.
         */
        fun newInstance(scopeId: String) = StandingsFragment() withArguments {
            this.putString(KOIN_SCOPE_ID, scopeId)
        }

    }
}
