/*
 * Shows a paged news list for one category, either exclusive or regular, driven by
 * NewsListViewModel. The arguments bundle carries the category id, name and exclusive flag; a
 * missing name is looked up in the config instead. The navigator is bound lazily to the parent
 * flow fragment's NavigationContainerHolder and handed to the view model when it is created.
 * Scrolling the list asks the view model for the next page, and the toolbar layout depends on
 * whether the fragment sits on a back stack.
 */
package infront.clubapp.news.list

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.get
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.listenScroll
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.news.NewsNavigator
import infront.clubapp.news.R
import infront.clubapp.news.analytics.NewsAnalytics
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.utils.extensions.toDefaultLocaleString
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class NewsListFragment : BaseRecyclerFragment() {
    companion object {
        private const val CATEGORY_ID = "category_id"
        private const val CATEGORY_NAME = "category_name"
        private const val EXTRA_IS_EXCLUSIVE = "is_exclusive"

        fun newInstance(categoryId: String?, categoryName: String?, isExclusiveContent: Boolean): NewsListFragment =
            NewsListFragment().apply {
                arguments = getBundle(categoryId, categoryName, isExclusiveContent)
            }

        /**
         * Null ids or names are stored as they are, so getString later returns null for them.
         */
        fun getBundle(categoryId: String?, categoryName: String?, isExclusiveContent: Boolean): Bundle {
            return bundleOf(
                CATEGORY_ID to categoryId,
                EXTRA_IS_EXCLUSIVE to isExclusiveContent,
                CATEGORY_NAME to categoryName
            )
        }
    }

    private val configProvider by inject<ConfigProvider>()

    // Navigator bound to the navigation container of the parent flow fragment
    private val navigator: NewsNavigator by lazy {
        // This is resolved on first use, so the fragment must already be attached under a flow
        // fragment. The holder comes from the flow fragment's view-model scope.
        val flowFragment = findParentFlowFragment()
        getKoin().get<NewsNavigator>().apply {
            setNavigationContainerHolder(getViewModelProvider(flowFragment).get<NavigationContainerHolder>())
        }
    }

    private fun getCategoryId(): String? {
        return requireArguments().getString(CATEGORY_ID, null)
    }

    /**
     * A null or empty name argument falls back to the config category's name, using the exclusive
     * or the news list depending on the flag. For example, exclusive true and name "" uses
     * findExclusiveCategory(id). The result is null when no category matches.
     */
    private fun getCategoryName(): String? {
        val categoryNameArg = requireArguments().getString(CATEGORY_NAME, null)
        return when {
            isExclusive() && categoryNameArg.isNullOrEmpty() ->
                configProvider.getConfig().findExclusiveCategory(getCategoryId())?.name?.toDefaultLocaleString()
            isExclusive().not() && categoryNameArg.isNullOrEmpty() ->
                configProvider.getConfig().findNewsCategory(getCategoryId())?.name?.toDefaultLocaleString()
            else -> categoryNameArg
        }
    }

    private fun isExclusive(): Boolean {
        return requireArguments().getBoolean(EXTRA_IS_EXCLUSIVE, false)
    }

    private val analytics: NewsAnalytics by inject()

    /**
     * The cast holds because createViewModel always builds a NewsListViewModel.
     */
    override fun getViewModel(): NewsListViewModel {
        return super.getViewModel() as NewsListViewModel
    }

    override fun createViewModel(): NewsListViewModel {
        return getViewModelProvider {
            // The category id and exclusive flag are read from the arguments here, so the
            // arguments must be set before the view model is first requested.
            NewsListViewModel(navigator, getCategoryId(), isExclusive())
        }.get(NewsListViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on the first open; orEmpty reports an empty name
        // when none resolves.
        analytics.onNewsListOpened(getCategoryName().orEmpty(), isExclusive())
    }

    override fun createContentView(context: Context): IRecyclerContentView = ConstraintRecyclerContentView(
        context,
        R.layout.news_list_fragment
    ).apply {
        initRecycler(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a back stack, the toolbar background is shown and the large category title is hidden;
        // otherwise the reverse.
        val hasBackStack = parentFragmentManager.backStackEntryCount > 0

        view.findViewById<View>(R.id.toolbar).consumeTopInsets()
        view.findViewById<View>(R.id.toolbarBackground).isVisible = hasBackStack

        view.findViewById<TextView>(R.id.categoryTitle).apply {
            isVisible = hasBackStack.not()
            text = getCategoryName()
        }

        view.findViewById<TextView>(R.id.toolbarTitle).apply {
            text = getCategoryName()
        }

        // The back button is shown even when there is no back stack.
        view.findViewById<View>(R.id.navigationButton).apply {
            isVisible = true
            setOnClickListener { navigator.back() }
        }

        view.findViewById<View>(R.id.actionButton).apply {
            isVisible = false
        }
    }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
        // Scroll events drive paging through the view model's loadNext.
        contentView.contentRecyclerView.listenScroll({
            getViewModel().loadNext()
        }, 5)
    }
}
