/*
 * Shows the season schedule as a recycler list backed by a ScheduleViewModel, which is built with
 * the scope id from the fragment arguments and a SeasonNavigator tied to the parent flow
 * fragment's NavigationContainerHolder. Each resume logs an analytics event and reloads data. New
 * cells go to the adapter, and once they are applied the list scrolls to the active match. A
 * separate observed value fills the championship-day text.
 */
package infront.clubapp.schedule

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import com.galvimex.kotlin.extensions.withArguments
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.season.SeasonNavigator
import infront.clubapp.schedule.analytics.ScheduleAnalytics
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import android.content.Context

class ScheduleFragment : BaseRecyclerFragment() {

    companion object {
        private const val KOIN_SCOPE_ID = "koin_scope_id"

        /**
         * Use this factory to pass the scope id, since scopeID reads it back from the arguments
         * and gets an empty default otherwise.
         */
        fun newInstance(scopeId: String) = ScheduleFragment().withArguments {
            putString(KOIN_SCOPE_ID, scopeId)
        }
    }

    private val scopeID: String get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    private val analytics: ScheduleAnalytics by inject()

    override fun getViewModel() = super.getViewModel() as ScheduleViewModel

    /**
     * The navigator comes from Koin and gets the holder from the parent flow fragment's own
     * provider, so navigation goes through the parent's container.
     */
    override fun createViewModel(): ScheduleViewModel {
        return getViewModelProvider {
            ScheduleViewModel(
                scopeID,
                findParentFlowFragment()
                    .let { parent ->
                        getKoin().get<SeasonNavigator>().apply {
                            setNavigationContainerHolder(
                                parent.getViewModelProvider()
                                    .get(NavigationContainerHolder::class.java)
                            )
                        }
                    }
            )
        }.get(ScheduleViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        analytics.onScheduleOpened()
        // This runs on every resume, so coming back to the screen refreshes the schedule.
        getViewModel().reloadData()
    }

    override fun createContentView(context: Context): IRecyclerContentView =
            ConstraintRecyclerContentView(context, R.layout.schedule_fragment).apply {
                initRecycler(this)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView
                ?.contentRecyclerView
                ?.addItemDecoration(CompositeItemDecoration())

        getViewModel().championshipData.nonNullObserve(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.champDay).text = it
        }
        // The view model observes the view lifecycle, not the fragment's, so it stops with the
        // view.
        viewLifecycleOwner.lifecycle.addObserver(getViewModel())
    }

    override fun onDataChanged(data: List<Cell<*>>?) {
        // The scroll sits in the commit callback so the active index exists in the adapter before
        // scrolling.
        adapter?.submitList(data) {
            // Once the list is applied, scroll to the currently active match
            getViewModel().activeMatchIndex?.let { index ->
                val recyclerView = contentView?.contentRecyclerView

                val linearLayoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                // Offset 0 puts the active match at the top. Nothing scrolls if the layout manager
                // isn't linear.
                linearLayoutManager?.scrollToPositionWithOffset(index, 0)
            }
        }
    }

}
