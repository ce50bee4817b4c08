/*
 * Shows a pager of tabs for news, exclusive, video and gallery screens, built from the tab list
 * the view model publishes. The fragment binds its view, registers a page-change callback, then
 * observes the tab list. The first emission creates the adapter and attaches the tab mediator, and
 * later emissions only replace the adapter's tabs. Each emission also uses up any pending deep
 * link from the shared holder to jump to the matching tab. Page selection, whether by swipe or by
 * deep link, passes the chosen tab to the view model and sets the toolbar title.
 */
package infront.clubapp.news_container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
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
import com.galvimex.coreui.utils.extensions.setupToolbarColor
import infront.clubapp.gallery.GalleriesCategoriesFragment
import infront.clubapp.gallery.category.GalleryListFragment
import infront.clubapp.navigation.deeplink.DeepLinkEntity
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.news.NewsCategoriesFragment
import infront.clubapp.news.list.NewsListFragment
import infront.clubapp.news_container.databinding.NewsContainerFragmentBinding
import infront.clubapp.news_container.models.NewsTab
import infront.clubapp.video.list.VideoListFragment
import org.koin.android.ext.android.getKoin
import com.galvimex.components.adapter.R as AdapterR

class NewsContainerFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.news_container_fragment

    private val viewModel by lazy {
        getViewModelProvider {
            NewsContainerViewModel()
        }.get(NewsContainerViewModel::class.java)
    }

    private val deepLinkHolder by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<DeepLinkHolder>() }

    /**
     * Throws before onViewCreated and after onDestroyView, because _binding is null outside that
     * window.
     */
    private val binding: NewsContainerFragmentBinding get() = _binding!!
    private var _binding: NewsContainerFragmentBinding? = null

    /**
     * Null until the first tab emission installs an adapter, and again after onDestroyView
     * detaches it.
     */
    private val adapter get() = (binding.viewPager.adapter as? NewsAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reuse the binding cached on the view, if any
        val tag = view.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        // On first bind the tag is empty, so a binding is created and stored. A tagged view is
        // cast, which throws if the tag holds a different binding type.
        _binding = if (tag == null) {
            NewsContainerFragmentBinding.bind(view).also {
                view.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as NewsContainerFragmentBinding
        }
        // Fires for swipes and also for setCurrentItem in handleDeepLink, so one deep link can
        // reach onPageSelected both through here and through the direct call.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@NewsContainerFragment.onPageSelected(position)
            }
        })
        viewModel.tabs.nonNullObserve(viewLifecycleOwner) {
            // Reusing the installed adapter means a repeated emission only swaps the tab list
            // instead of building a second adapter and mediator.
            val adapter = adapter ?: NewsAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            adapter.tabs = it
            // The mediator is attached once, for the first adapter. Later tab changes reach the
            // TabLayout through the adapter's data-set notification.
            if (binding.viewPager.adapter == null) {
                binding.viewPager.adapter = adapter
                // Inflates a fresh custom view per tab and reads its icon from the adapter's
                // current list by position.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    val view = LayoutInflater.from(requireContext())
                        .inflate(R.layout.news_tab_view, null)
                    tab.customView = view
                    view.findViewById<ImageView>(R.id.icon).setImageResource(adapter.tabs[position].icon)
                }.attach()
            }
            // Runs on every emission but does nothing unless the holder has a value.
            handleDeepLink(it)
        }
        binding.toolbar.setupToolbarColor(R.color.news_tab_color_selected)
        binding.toolbar.toolbarContainer.consumeTopInsets()
    }

    private fun handleDeepLink(tabs: List<NewsTab>) {
        if (deepLinkHolder.hasValue) {
            // Example: a Video link with tabs [NewsCategories, Video] gives 1. With no Video tab,
            // indexOfFirst gives -1. Link types not listed here map to 0.
            val position = when (deepLinkHolder.deepLink) {
                is DeepLinkEntity.News -> tabs.indexOfFirst { it is NewsTab.NewsList || it is NewsTab.NewsCategories }
                is DeepLinkEntity.ExclusiveNews -> tabs.indexOfFirst { it is NewsTab.ExclusiveList || it is NewsTab.ExclusiveCategories }
                is DeepLinkEntity.Video -> tabs.indexOfFirst { it is NewsTab.Video }
                is DeepLinkEntity.Gallery -> tabs.indexOfFirst { it is NewsTab.GalleryList || it is NewsTab.GalleryCategories }
                else -> 0
            }
            // Cleared before navigating, so later emissions do not apply the same link again.
            deepLinkHolder.clear()
            if (position >= 0) {
                binding.viewPager.setCurrentItem(position, false)
                onPageSelected(position)
            } else {
                // The pager stays where it is, and only the view model and title are set from tab
                // 0.
                onPageSelected(0)
            }
        }
    }

    private fun onPageSelected(position: Int) {
        // Requires an installed adapter and a position inside its tabs, otherwise this throws.
        val tab = adapter!!.tabs[position]
        viewModel.onTabSelected(tab)
        binding.toolbar.toolbarTitle.setText(tab.text)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching clears the adapter read by the adapter getter. A view reused through the
        // cached binding tag then gets a new adapter and mediator tied to the new view lifecycle.
        _binding?.viewPager?.adapter = null
        _binding = null
    }

    private inner class NewsAdapter(fm: FragmentManager, lc: Lifecycle) : FragmentStateAdapter(fm, lc) {

        private val _tabs = mutableListOf<NewsTab>()

        /**
         * The setter replaces the contents as a whole and notifies, so the pager and mediator
         * rebuild. The getter returns the backing list itself.
         */
        var tabs: List<NewsTab>
            get() = _tabs
            set(value) {
                _tabs.clear()
                _tabs.addAll(value)
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return _tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // Video and GalleryCategories are matched by equality and the other cases by type. The
            // boolean argument true selects the exclusive-content variant of the news screens.
            return when (val tab = tabs[position]) {
                is NewsTab.NewsList ->
                    NewsListFragment.newInstance(tab.categoryId, tab.categoryName, false)
                is NewsTab.NewsCategories ->
                    NewsCategoriesFragment.newInstance(false)
                is NewsTab.ExclusiveCategories ->
                    NewsCategoriesFragment.newInstance(true)
                is NewsTab.ExclusiveList ->
                    NewsListFragment.newInstance(tab.categoryId, tab.categoryName, true)
                NewsTab.Video ->
                    VideoListFragment.newInstance()
                NewsTab.GalleryCategories ->
                    GalleriesCategoriesFragment.newInstance()
                is NewsTab.GalleryList ->
                    GalleryListFragment.newInstance(tab.categoryId, tab.categoryName)
            }
        }
    }
}
