/*
 * Shows one match's header (team names, logos, scores, goal lists, venue, round and status) inside
 * a collapsing app bar, with a tabbed pager below it. A Koin scope is opened in onCreate, and its
 * id is saved and restored across recreation. That id goes to the view model and to the pager
 * adapter. The view model's tabs stream sets up the pager on its first emission, while header data
 * arrives through onDataChanged. The app bar offset drives the header fade, and the pager adapter
 * is detached in onDestroyView.
 */
package infront.clubapp.matchcenter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.utils.extensions.CachePolicy
import com.galvimex.coreui.utils.extensions.consumeSystemWindowInsetsTop
import com.galvimex.coreui.utils.extensions.doOnApplyWindowInsets
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.coreui.utils.viewbinding.viewBindingFragment
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.getAttrColor
import com.galvimex.kotlin.extensions.getColorInt
import infront.clubapp.matchcenter.appbar.AppbarViewModel
import infront.clubapp.matchcenter.databinding.MatchcenterFragmentBinding
import infront.clubapp.matchcenter.models.MatchDetailsUi
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.season.SeasonNavigator
import infront.clubapp.shared.domain.models.soccer.MatchCenterInitialTab
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope
import java.util.UUID
import kotlin.math.abs

class MatchCenterFragment : BaseContentFragment<MatchDetailsUi>() {

    companion object {

        private const val EXTRA_MATCH_ID = "match_id"
        private const val EXTRA_INITIAL_TAB = "extra_initial_tab"
        private const val EXTRA_SCOPE_ID = "scope_id"

        /**
         * Only COMMENTS and LINEUPS are mapped to a tab type; any other value, including null,
         * stores null, and initialTab then falls back to COMMENTS.
         */
        fun getArguments(matchId: String, initialTab: MatchCenterInitialTab?) = bundleOf(
                EXTRA_MATCH_ID to matchId,
                EXTRA_INITIAL_TAB to when(initialTab) {
                    MatchCenterInitialTab.COMMENTS -> MatchCenterViewModel.MatchCenterTabType.COMMENTS
                    MatchCenterInitialTab.LINEUPS -> MatchCenterViewModel.MatchCenterTabType.LINEUPS
                    else -> null
                }
        )
    }

    private lateinit var adapter: MatchCenterPagerAdapter

    /**
     * Resolved on first use, which is the toolbar back click. It needs a parent flow fragment
     * whose view model provider supplies the NavigationContainerHolder.
     */
    private val navigator: SeasonNavigator by lazy {
        val parentFlowFragment = findParentFlowFragment()
        getKoin()
                .get<SeasonNavigator>()
                .apply {
                    setNavigationContainerHolder(
                            parentFlowFragment.getViewModelProvider(null)
                                    .get(NavigationContainerHolder::class.java))
                }
    }
    /**
     * Binds to the matchCenterContent view inside the inflated content view rather than the
     * fragment root, so it can only be read while the view exists.
     */
    internal val binding by viewBindingFragment { MatchcenterFragmentBinding.bind(requireView().findViewById(R.id.matchCenterContent)) }

    private lateinit var scope: Scope

    /**
     * A missing match id becomes an empty string rather than failing.
     */
    private val matchId: String get() = requireArguments().getString(EXTRA_MATCH_ID, "")
    internal val initialTab get() = (requireArguments().getSerializable(EXTRA_INITIAL_TAB) as? MatchCenterViewModel.MatchCenterTabType)
            ?: MatchCenterViewModel.MatchCenterTabType.COMMENTS

    override fun getViewModel() = super.getViewModel() as MatchCenterViewModel

    /**
     * Reads the lateinit scope, so this must not run before onCreate has assigned it.
     */
    override fun createViewModel() = getViewModelProvider {
        MatchCenterViewModel(scope, matchId)
    }.get(MatchCenterViewModel::class.java)

    private val appbarViewModel: AppbarViewModel
        get() = getViewModelProvider {
            AppbarViewModel()
        }.get(AppbarViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, the saved id makes getOrCreateScope return the existing scope; a fresh
        // launch gets a new random id, and so a new scope.
        val scopeId = savedInstanceState?.getString(EXTRA_SCOPE_ID) ?: UUID.randomUUID().toString()
        scope = getKoin().getOrCreateScope<MatchCenterFragment>(scopeId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(EXTRA_SCOPE_ID, scope.id)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the toolbar top by the status bar inset and consumes that inset, so the content
        // sits below the system bar.
        binding.toolbar.doOnApplyWindowInsets { _, insets, _ ->
            val toolbar = binding.toolbar
            toolbar.setPadding(toolbar.paddingLeft, insets.systemWindowInsetTop, toolbar.paddingRight, toolbar.paddingBottom)
            insets.consumeSystemWindowInsetsTop()
        }
        // Rebuilt for each view and tied to the view lifecycle, not the fragment lifecycle.
        adapter = MatchCenterPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, scope.id)
        binding.toolbar.setNavigationOnClickListener {
            navigator.back()
        }
        binding.homeTeamGoals.isHome = true
        binding.awayTeamGoals.isHome = false
        getViewModel().tabs.nonNullObserve(viewLifecycleOwner) { tabs ->
            adapter.tabs = tabs
            // Only the first emission attaches the adapter, picks the start page and wires the tab
            // titles; later emissions only replace adapter.tabs. For example, with tabs [LINEUPS,
            // COMMENTS] and initialTab COMMENTS, the pager opens on page 1; if the tab is absent,
            // indexOf gives -1.
            if (binding.viewPager.adapter == null) {
                val currentItem = tabs.indexOf(initialTab)
                binding.viewPager.adapter = adapter
                binding.viewPager.setCurrentItem(currentItem, false)
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    tab.setText(adapter.tabs[position].resId)
                }.attach()
            }
        }
        // Fades the team header out while the app bar collapses
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            this@MatchCenterFragment.view?.let {
                val offset = abs(verticalOffset).toFloat()
                val totalScrollRange = binding.appBarLayout.totalScrollRange
                // At offset 0 the divisor is 1, so alpha is 1; this also avoids dividing by a zero
                // scroll range. With a range of 200, an offset of 100 gives 1 - 1.6 × 0.5 = 0.2,
                // and 125 gives 0. Larger offsets go negative, so the header is gone before full
                // collapse.
                val alpha = 1 - 1.6f * (offset / if (verticalOffset == 0) 1 else totalScrollRange)
                binding.homeTeam.alpha = alpha
                binding.awayTeam.alpha = alpha
                binding.homeTeamGoals.alpha = alpha
                binding.awayTeamGoals.alpha = alpha
            }
        })
        // Lets the view model react to view lifecycle events for as long as this view lives.
        viewLifecycleOwner.lifecycle.addObserver(getViewModel())
    }

    override fun onDestroyView() {
        // Detaches the view-scoped adapter before the view is torn down.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun createContentView(context: Context): IContentView {
        // The layout inflated here must contain matchCenterContent, which is what binding looks
        // up.
        return SimpleContentView(context, R.layout.matchcenter_fragment)
    }

    override fun onDataChanged(data: MatchDetailsUi?) {
        // Null data leaves the header showing its previous values.
        data?.let {
            binding.homeLogo.load(data.homeTeamLogo, R.drawable.matchui_schedule_team_placeholder, cachePolicy = CachePolicy.DAY)
            binding.awayLogo.load(data.awayTeamLogo, R.drawable.matchui_schedule_team_placeholder, cachePolicy = CachePolicy.DAY)
            binding.homeTeam.text = data.homeTeamName
            binding.awayTeam.text = data.awayTeamName
            binding.homeScore.text = data.homeTeamScore
            binding.awayScore.text = data.awayTeamScore
            binding.venue.text = data.venueName
            binding.roundName.text = data.roundName
            binding.matchStatus.text = data.matchStatus
            binding.extraInfo.isVisible = data.isExtraInfoVisible
            binding.extraInfo.text = data.extraInfo
            binding.matchStatus.isVisible = data.isMatchStatusVisible
            binding.homeTeamGoals.goals = data.homeGoals
            binding.awayTeamGoals.goals = data.awayGoals
            binding.penaltyScore.text = data.penaltyScore
            binding.penaltyScore.isVisible = data.hasPenalty
            // Both branches set all three colors, so a match that stops being live loses the live
            // colors.
            if (data.isLive) {
                binding.matchStatus.setTextColor(getColorInt(R.color.matchcenter_live_text_color))
                binding.extraInfo.setTextColor(getColorInt(R.color.matchcenter_live_text_color))
                binding.penaltyScore.setTextColor(getColorInt(R.color.matchcenter_live_text_color))
            } else {
                binding.matchStatus.setTextColor(getColorInt(R.color.matchcenter_matchstatus_text_color))
                binding.extraInfo.setTextColor(requireActivity().getAttrColor(android.R.attr.textColorPrimary))
                binding.penaltyScore.setTextColor(requireActivity().getAttrColor(android.R.attr.textColorPrimary))
            }
        }
    }
}
