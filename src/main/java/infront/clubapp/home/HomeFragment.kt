/*
 * Shows the home screen as a recycler list driven by HomeViewModel, whose navigator is bound to
 * the NavigationContainerHolder of the parent flow fragment. Once the view exists, the fragment
 * links the status bar style to scroll position and header presence. It also sets the top padding
 * from window insets according to hasHeader and registers the view model as a lifecycle observer.
 * Last, it consumes any pending deep link, and analytics reports each resume.
 */
package infront.clubapp.home

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.consumeSystemWindowInsetsTop
import com.galvimex.coreui.utils.extensions.doOnApplyWindowInsets
import com.galvimex.coreui.utils.extensions.isNightMode
import com.galvimex.coreui.utils.extensions.setSupportsChangeAnimations
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getColorInt
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.base.getSystemUiManager
import infront.clubapp.navigation.base.systemui.SystemUiManager
import infront.clubapp.navigation.deeplink.DeepLinkEntity
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.navigation.home.HomeNavigator
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class HomeFragment : BaseRecyclerFragment() {

    private val deepLinkHolder: DeepLinkHolder by inject()
    private val analytics: HomeAnalytics by inject()

    /**
     * Lazy, so the parent flow fragment is looked up only on first read. The holder comes from
     * that fragment's ViewModelProvider, so it is shared within that flow.
     */
    private val navigator: HomeNavigator by lazy {
        val parentFlowFragment = findParentFlowFragment()
        getKoin().get<HomeNavigator>().apply {
            setNavigationContainerHolder(
                parentFlowFragment.getViewModelProvider(null).get(NavigationContainerHolder::class.java)
            )
        }
    }

    /**
     * Assigned in onViewCreated before the first handleStatusBarColor call; the scroll listener
     * and onHeaderCollapsed depend on it.
     */
    private lateinit var systemUiManager: SystemUiManager

    override fun getViewModel() = super.getViewModel() as HomeViewModel

    /**
     * The navigator is read inside the factory lambda, so its lazy parent lookup runs when the
     * view model is built.
     */
    override fun createViewModel(): HomeViewModel =
        getViewModelProvider { HomeViewModel(navigator) }.get(HomeViewModel::class.java)

    override fun onResume() {
        super.onResume()
        analytics.homeScreenOpened()
    }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView) // Here initializes reyclerview on baseRecyclerFragment
        // Keeps updated items from cross-fading when they are rebound.
        contentView.contentRecyclerView.setSupportsChangeAnimations(false)
        // The 16dp bottom padding, with clipToPadding off, leaves space after the last item while
        // still letting items scroll through that area.
        contentView.contentRecyclerView.updatePadding(bottom = 16.dpToPx(requireContext()).toInt())
        contentView.contentRecyclerView.clipToPadding = false

        contentView.contentRecyclerView.addItemDecoration(
            CompositeItemDecoration()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        systemUiManager = getSystemUiManager()
        handleStatusBarColor()

        // Each change of the refresh flag asks the activity to recheck connectivity. If the host
        // is not a BaseActivity, nothing happens.
        getViewModel().baseDataState.swipeRefreshIsRefreshingData.observe(
            viewLifecycleOwner,
            Observer {
                (activity as? BaseActivity)?.checkConnectionState()
            }
        )

        // The status bar style is recalculated on every scroll event, because it depends on the
        // vertical offset.
        contentView!!.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                handleStatusBarColor()
            }
        })

        // With a header, the top padding is zero and the insets pass on, so content draws under
        // the status bar. Without one, the top inset becomes padding and is consumed. A null
        // hasHeader counts as no header.
        view.doOnApplyWindowInsets { v, insets, _ ->
            if (getViewModel().hasHeader.value == true) {
                v.updatePadding(top = 0)
                insets
            } else {
                v.updatePadding(top = insets.systemWindowInsetTop)
                insets.consumeSystemWindowInsetsTop()
            }
        }

        // Requesting insets again re-runs the listener above, so the padding follows header
        // changes.
        getViewModel().hasHeader.nonNullObserve(viewLifecycleOwner) {
            view.requestApplyInsets()
        }

        viewLifecycleOwner.lifecycle.addObserver(getViewModel())
        // Runs last, after the view model and observers are in place.
        handleDeepLink()
    }

    /**
     * Each handled deep link type opens its screen and then clears the holder, so returning to
     * home does not open it again. A null link or any other type is left in the holder untouched.
     */
    private fun handleDeepLink() {
        when (val deepLink: DeepLinkEntity? = deepLinkHolder.deepLink) {
            is DeepLinkEntity.NewsList -> {
                navigator.openNewsList(
                    categoryId = deepLink.categoryId,
                    categoryName = null,
                    isExclusive = false
                )
                deepLinkHolder.clear()
            }
            is DeepLinkEntity.ExclusiveNewsList -> {
                navigator.openNewsList(
                    categoryId = deepLink.categoryId,
                    categoryName = null,
                    isExclusive = true
                )
                deepLinkHolder.clear()
            }
            is DeepLinkEntity.GalleryList -> {
                navigator.openGalleryList(
                    categoryId = deepLink.categoryId,
                    categoryName = null
                )
                deepLinkHolder.clear()
            }
            is DeepLinkEntity.ExclusiveNewsDetails -> {
                navigator.openNewsDetails(deepLink.id, true)
                deepLinkHolder.clear()
            }
            is DeepLinkEntity.NewsDetails -> {
                navigator.openNewsDetails(deepLink.id, false)
                deepLinkHolder.clear()
            }
            is DeepLinkEntity.VideoDetails -> {
                navigator.openVideoDetails(deepLink.id)
                deepLinkHolder.clear()
            }
            is DeepLinkEntity.GalleryDetails -> {
                navigator.openGallery(deepLink.id)
                deepLinkHolder.clear()
            }
            is DeepLinkEntity.MatchDetails -> {
                navigator.openMatchCenter(deepLink.matchId, null)
                deepLinkHolder.clear()
            }
            else -> Unit
        }
    }

    /**
     * Acts only when a header is shown and the API level is 27 or higher. For example, at density
     * 2.0 the threshold of 200dp is 400px: an offset of 450 gives the collapsed colour, while 300
     * gives a transparent bar. Outside night mode, xor flips the light status bar bit relative to
     * the activity defaults.
     */
    private fun handleStatusBarColor() {
        if (getViewModel().hasHeader.value == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val scrollOffset = contentView!!.contentRecyclerView.computeVerticalScrollOffset()
            if (scrollOffset > 200.dpToPx(requireContext())) {
                onHeaderCollapsed()
            } else {
                val fl: Int = if (!requireContext().isNightMode) {
                    systemUiManager.defaultActivityFlags xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    systemUiManager.defaultActivityFlags
                }
                systemUiManager.changeSystemUi(this, fl, Color.TRANSPARENT)
            }
        }
    }

    /**
     * Restores the default flags and paints the bar with the collapsed colour.
     */
    private fun onHeaderCollapsed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            systemUiManager.changeSystemUi(
                this,
                systemUiManager.defaultActivityFlags,
                getColorInt(R.color.home_collapsed_statusbar_color)
            )
        }
    }
}
