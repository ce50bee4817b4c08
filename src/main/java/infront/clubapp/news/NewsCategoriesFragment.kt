/*
 * Shows news categories in a recycler list, with a boolean fragment argument marking them
 * exclusive or not. The ViewModel receives a navigator from Koin, and that navigator is first
 * given a holder taken from the parent flow fragment. Each resume reports the screen to analytics.
 */
package infront.clubapp.news

import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.withArguments
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.news.NewsContainerNavigator
import infront.clubapp.news.analytics.NewsAnalytics
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin

class NewsCategoriesFragment : BaseRecyclerFragment() {
    companion object {
        private const val EXCLUSIVE = "exclusive"
        fun newInstance(isExclusive: Boolean) = NewsCategoriesFragment()
            .withArguments {
                putBoolean(EXCLUSIVE, isExclusive)
            }
    }

    /**
     * Read on every access; a missing key yields false, while a fragment without arguments makes
     * requireArguments throw.
     */
    private val isExclusive: Boolean
        get() = requireArguments().getBoolean(EXCLUSIVE, false)

    private val analytics: NewsAnalytics by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<NewsAnalytics>() }

    override fun getViewModel() = super.getViewModel() as NewsCategoriesViewModel

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display, so each return to this fragment is
        // reported again.
        analytics.onNewsCategoriesOpened(isExclusive)
    }

    override fun createViewModel(): NewsCategoriesViewModel = getViewModelProvider {
        val parentFlowFragment = findParentFlowFragment()
        val navigator = getKoin().get<NewsContainerNavigator>()
        // The holder is fetched through the parent flow fragment's provider, so it is scoped to
        // that fragment rather than to this one.
        navigator.setNavigationContainerHolder(
            parentFlowFragment.getViewModelProvider()[NavigationContainerHolder::class.java]
        )
        NewsCategoriesViewModel(navigator, isExclusive)
    }[NewsCategoriesViewModel::class.java]

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.run {
            // The bottom padding of 40 dp is converted to pixels for the current display; on a
            // density of 2.0 this gives 80 px.
            setPadding(paddingLeft, paddingTop, paddingRight, 40.dpToPx(requireContext()).toInt())
            // With clipToPadding off, rows scroll through the bottom padding instead of being cut
            // at its edge.
            clipToPadding = false
            clipChildren = false
            addItemDecoration(CompositeItemDecoration())
        }
    }
}
