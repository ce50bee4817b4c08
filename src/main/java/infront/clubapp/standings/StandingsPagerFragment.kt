/*
 * Shows one titled standings table in a pager, using a view model scoped to the parent fragment so
 * all pages read the same loaded data. Each content update stops the refresh spinner, sets the
 * round header from the first table, picks the table whose title matches this page's argument, and
 * scrolls near the club's row.
 */
package infront.clubapp.standings

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.kotlin.extensions.withArguments
import infront.clubapp.matchui.views.StandingsHeaderView
import infront.clubapp.matchui.views.StandingsView
import kotlin.math.max

class StandingsPagerFragment : BaseFragment() {

    companion object {
        private const val STANDINGS_TITLE: String = "standings_title"
        fun newInstance(title: String?) = StandingsPagerFragment()
            .withArguments {
                putString(STANDINGS_TITLE, title)
            }
    }

    /**
     * Read on first access; requireArguments throws unless the fragment was built through
     * newInstance or given arguments otherwise.
     */
    val title: String? by lazy { requireArguments().getString(STANDINGS_TITLE) }
    val viewModel: StandingsViewModel by lazy { createViewModel() }

    override fun getLayoutId(): Int = R.layout.standings_pager_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val standingsView = view.findViewById<StandingsView>(R.id.standingsView)
        val headerView = view.findViewById<StandingsHeaderView>(R.id.standingsHeaderView)

        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            viewModel.reloadData()
        }

        viewModel.baseDataState.contentData.nonNullObserve(viewLifecycleOwner) { content ->
            view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

            headerView.round = content.firstOrNull()?.roundName
            val standingsUI = content.firstOrNull { it.title == title }
            val team = viewModel.teamId

            // Null only when no table matched or it has no standings; a missing team gives -1,
            // which the max below clamps to 0, so a club at index 5 scrolls to 3.
            val targetPlace = standingsUI?.standings?.indexOfFirst { item ->
                item.teamId == team
            }

            if (targetPlace != null) {
                // Keep up to two rows visible above the club's own row
                val scrollTo = max(targetPlace - 2, 0)
                standingsView.setData(standingsUI, scrollTo)
            } else {
                standingsView.setData(standingsUI)
            }
        }
    }

    /**
     * requireParentFragment throws if this fragment is not nested.
     */
    private fun createViewModel(): StandingsViewModel = requireParentFragment().
        getViewModelProvider().get(StandingsViewModel::class.java)

}
