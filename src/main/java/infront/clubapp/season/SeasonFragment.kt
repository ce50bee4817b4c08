/*
 * Shows a season screen with a toolbar and a tab pager whose pages are standings, schedule and
 * squad fragments. SeasonFragment opens or reopens a Koin scope in onCreate and keeps its id
 * across state saves. The view model and two of the child pages are built from that scope. Tab
 * lists from the view model feed the inner adapter. The first list for each view attaches the
 * adapter and tab mediator, then may pick an initial page from a pending deep link. Page selection
 * is reported back to the view model and sets the toolbar title.
 */
package infront.clubapp.season

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.isEmpty
import com.galvimex.coreui.utils.extensions.setupToolbarColor
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.deeplink.DeepLinkEntity
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.navigation.season.SeasonNavigator
import infront.clubapp.schedule.ScheduleFragment
import infront.clubapp.season.databinding.SeasonFragmentBinding
import infront.clubapp.season.models.SeasonTab
import infront.clubapp.squad.SquadFragment
import infront.clubapp.standings.StandingsFragment
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import java.util.UUID

class SeasonFragment : BaseFragment() {

    private var _binding: SeasonFragmentBinding? = null

    private val deepLinkHolder by inject<DeepLinkHolder>()

    /**
     * Assigned in onCreate; the lazy viewModel and the adapter's createFragment both read it, so
     * neither may run before onCreate.
     */
    private lateinit var scope: Scope

    private val viewModel: SeasonViewModel by lazy {
        // The view model is created with this fragment's Koin scope
        getViewModelProvider { SeasonViewModel(scope) }.get(SeasonViewModel::class.java)
    }

    private val binding: SeasonFragmentBinding
        get() = _binding!!

    private val adapter: SeasonAdapter?
        get() = binding.viewPager.adapter as? SeasonAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // A restored id makes getOrCreateScope hand back the same scope after recreation;
        // otherwise a fresh random id starts a new scope.
        val id = savedInstanceState?.getString(EXTRA_SCOPE_ID) ?: UUID.randomUUID().toString()
        scope = getKoin().getOrCreateScope(id, TypeQualifier(SeasonFragment::class))
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the id so the next onCreate reopens this scope instead of creating another.
        outState.putString(EXTRA_SCOPE_ID, scope.id)
        super.onSaveInstanceState(outState)
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.season_fragment

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = SeasonFragmentBinding.bind(view)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = this@SeasonFragment.onPageSelected(position)
        })

        viewModel.tabs.nonNullObserve(viewLifecycleOwner) { tabs ->
            val adapter = adapter ?: SeasonAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            adapter.tabs = tabs
            // The adapter is null only on the first tab list after each onViewCreated, because
            // onDestroyView clears it. So the mediator is attached once per view.
            if (binding.viewPager.adapter == null) {
                binding.viewPager.adapter = adapter
                // Each tab gets an inflated custom view whose icon comes from the tab at the same
                // position in the adapter's list.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    val view = LayoutInflater.from(requireContext()).inflate(R.layout.season_tab_view, null)
                    tab.customView = view
                    val iconResId = adapter.tabs[position].icon
                    view.findViewById<ImageView>(R.id.icon).setImageResource(iconResId)
                }.attach()

                // The initial page is chosen only while the view model's flag is set, and
                // onOpenInitialPage is called first.
                if (viewModel.openInitialPage) {
                    viewModel.onOpenInitialPage()
                    openInitialPage()
                }
            }
        }

        binding.toolbar.apply {
            setupToolbarColor(R.color.season_tab_color_selected)

            toolbarContainer.consumeTopInsets()

            actionButton.setOnClickListener {
                SeasonFilterFragment().show(childFragmentManager, null)
            }
            actionButton.setImageResource(R.drawable.season_filter_icon_unselected)
        }

        viewModel.isFilterVisible.nonNullObserve(viewLifecycleOwner) { visible ->
            binding.toolbar.actionButton.isVisible = visible
        }
    }

    /**
     * Notifies the view model of the selected tab and shows its title in the toolbar
     *
     */
    @SuppressLint("SetTextI18n")
    private fun onPageSelected(position: Int) {
        // Reads the tab from the adapter's current list, so the position must be in range of the
        // latest tabs.
        val tab = adapter!!.tabs[position]
        viewModel.onTabSelected(tab)

        binding.toolbar.toolbarTitle.setText(tab.text)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching the adapter here means the next view starts with a null adapter and
        // re-attaches the mediator.
        _binding?.viewPager?.adapter = null
        _binding = null
    }

    private fun openInitialPage() {
        // Stops when the extension reports the tab count as empty. With no adapter the comparison
        // is false and the method continues.
        if (adapter?.tabs?.size?.isEmpty() == true) return

        // Each deep-link branch clears the holder after opening its tab, so the link is not
        // applied again. Any other value shows page 0 without animation.
        when (val deepLink = deepLinkHolder.deepLink) {
            is DeepLinkEntity.Standings -> {
                openTab(SeasonTab.Standing)
                deepLinkHolder.clear()
            }
            is DeepLinkEntity.Results -> {
                openTab(SeasonTab.Schedule)
                deepLinkHolder.clear()
            }
            is DeepLinkEntity.Squad -> {
                openTab(SeasonTab.Squad)
                deepLinkHolder.clear()
            }
            is DeepLinkEntity.PlayerDetails -> {
                openTab(SeasonTab.Squad)
                deepLinkHolder.clear()

                // Besides selecting Squad, player details are opened through the navigator. The
                // navigator is given the parent flow fragment's NavigationContainerHolder first.
                val flowFragment = findParentFlowFragment()
                getKoin().get<SeasonNavigator>().run {
                    setNavigationContainerHolder(
                        flowFragment.getViewModelProvider(null).get(NavigationContainerHolder::class.java))
                    openPlayerDetails(deepLink.playerId)
                }
            }
            else -> {
                binding.viewPager.setCurrentItem(0, false)
            }
        }
    }

    /**
     * Scrolls the pager to the page of the given tab
     *
     */
    private fun openTab(tab: SeasonTab) {
        // Given tabs [Schedule, Squad] and Standing, indexOf gives -1, so the pager does not move.
        // With no adapter the position falls back to 0.
        val position = adapter?.tabs?.indexOf(tab) ?: 0
        if (position >= 0) binding.viewPager.setCurrentItem(position, false)
    }

    private inner class SeasonAdapter(fm: FragmentManager, lc: Lifecycle) : FragmentStateAdapter(fm, lc) {

        /**
         * Kept mutable so the setter can replace the contents in place.
         */
        private val _tabs = mutableListOf<SeasonTab>()
        var tabs: List<SeasonTab>
            get() = _tabs
            set(value) {
                _tabs.clear()
                _tabs.addAll(value)
                // Every page is treated as changed whenever a new list is set.
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = _tabs.size

        override fun createFragment(position: Int): Fragment {
            // Standings and Schedule receive this fragment's scope id. Squad is created without
            // it.
            return when (tabs[position]) {
                SeasonTab.Standing -> {
                    StandingsFragment.newInstance(scope.id)
                }
                SeasonTab.Schedule -> {
                    ScheduleFragment.newInstance(scope.id)
                }
                SeasonTab.Squad -> {
                    SquadFragment.newInstance()
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key for the scope id written in onSaveInstanceState and read in onCreate.
         */
        private const val EXTRA_SCOPE_ID = "scope_id"
    }
}
