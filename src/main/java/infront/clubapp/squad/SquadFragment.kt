/*
 * Shows the squad list on a recycler screen. Its view model gets a season navigator wired to the
 * navigation container holder that belongs to the enclosing flow fragment. The screen reports an
 * analytics event on every resume and adds top padding to the list.
 */
package infront.clubapp.squad


import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.kotlin.extensions.dpToPx

import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.season.SeasonNavigator
import infront.clubapp.squad.analytics.SquadAnalytics

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class SquadFragment : BaseRecyclerFragment() {

    private val analytics: SquadAnalytics by inject()

    override fun createViewModel() =

        getViewModelProvider {
            // The holder comes from the parent flow fragment's view model provider, so it is
            // shared at the parent's scope rather than created for this screen.
            val parentFlowFragment = findParentFlowFragment()
            val navigator: SeasonNavigator = getKoin().get()
            navigator.setNavigationContainerHolder(
                getViewModelProvider(parentFlowFragment).get(NavigationContainerHolder::class.java)
            )
            return@getViewModelProvider SquadViewModel(navigator)
        }.get(SquadViewModel::class.java)

    /**
     * The cast relies on createViewModel having produced a SquadViewModel.
     */
    override fun getViewModel() = super.getViewModel() as SquadViewModel

    override fun onResume() {
        super.onResume()
        // This fires on every resume, so coming back from another screen counts as another
        // opening.
        analytics.onSquadOpened()
    }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        with(contentView.contentRecyclerView) {
            // 15 dp converted for the screen density, e.g. 30 px at density 2.
            val padding = 15.dpToPx(requireContext()).toInt()
            setPadding(paddingLeft, padding, paddingRight, paddingBottom)
            // Without this, items would be cut off at the top padding instead of scrolling through
            // it.
            contentView.contentRecyclerView.clipToPadding = false
        }
    }

    companion object {
        fun newInstance() = SquadFragment()
    }
}
