/*
 * Shows the main screen with a bottom menu, or on first launch sends the user to onboarding
 * instead. After onboarding has been shown, onViewCreated builds one nested navigation graph per
 * bottom menu item and hands the nav host container to MainNavigatorHelper. It then selects a tab
 * from any pending deep link. Two back stack listeners keep the bottom menu visible only while the
 * current host has an empty back stack, and onDestroyView removes both. Back presses go to the
 * host's first child fragment.
 */
package infront.clubapp.main

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.bottommenu.MainNavigationItem
import com.galvimex.bottommenu.MainNavigatorHelper
import com.galvimex.bottommenu.entity.BottomMenuType
import com.galvimex.bottommenu.mode.BottomMenuTypeViewModel
import com.galvimex.coreui.fragments.BaseFragment
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.base.getSystemUiManager
import infront.clubapp.navigation.deeplink.DeepLinkEntity
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.navigation.main.MainNavigator
import infront.clubapp.shared.utils.prefs.PrefsUtils
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class MainFragment : BaseFragment() {

    private val prefsUtils: PrefsUtils by inject()
    override fun getLayoutId() = R.layout.main_fragment

    private val viewModel: MainViewModel by lazy {
        getViewModelProvider().get(MainViewModel::class.java)
    }

    private val menuTypeViewModel: BottomMenuTypeViewModel by lazy {
        // Scoped to the activity, so the menu items, initial item and selected tab outlive this
        // fragment's view, and MainNavigatorHelper receives this same instance.
        requireActivity().getViewModelProvider().get(BottomMenuTypeViewModel::class.java)
    }

    private val deepLinkHolder: DeepLinkHolder by inject()
    private var backStackChangeListener: FragmentManager.OnBackStackChangedListener? = null
    private var hostChangeListener: FragmentManager.OnBackStackChangedListener? = null

    private fun getHostFragment(): Fragment? = childFragmentManager.findFragmentById(R.id.nav_host_container)

    private fun getCurrentFragment(): BaseFragment? {
        val hostFragment = getHostFragment()
        // Returns null when there is no host, the host has no child, or the first child is not a
        // BaseFragment.
        return hostFragment?.childFragmentManager?.fragments?.firstOrNull() as? BaseFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On first launch the navigator gets the parent flow fragment's NavigationContainerHolder
        // before openOnboarding, and the saved flag keeps this branch from running again. The
        // early return skips menu setup, the listeners and deep link handling, so onDestroyView
        // finds both listeners null.
        if (prefsUtils.isOnboardingShown().not()) {
            val parentFlowFragment = findParentFlowFragment()
            val parentNav = getKoin()
                .get<MainNavigator>()
                .also {
                    it.setNavigationContainerHolder(
                        parentFlowFragment.getViewModelProvider().get(NavigationContainerHolder::class.java)
                    )
                }
            parentNav.openOnboarding()
            prefsUtils.setOnboardingShown(true)
            return
        }

        // Each menu type maps to its own graph resource and graph id, in the order of
        // bottomMenuItems.
        val _nestedNavGraphs = menuTypeViewModel.bottomMenuItems.map {
            when (it) {
                BottomMenuType.HOME -> MainNavigationItem(it, R.navigation.home_graph, R.id.home_graph)
                BottomMenuType.NEWS -> MainNavigationItem(it, R.navigation.news_graph, R.id.news_graph)
                BottomMenuType.SEASON -> MainNavigationItem(it, R.navigation.season_graph, R.id.season_graph)
                BottomMenuType.MORE -> MainNavigationItem(it, R.navigation.more_graph, R.id.more_graph)
            }
        }
        val mainNavigator = MainNavigatorHelper(childFragmentManager, menuTypeViewModel, this, _nestedNavGraphs)
        mainNavigator.setupWithNavController(menuTypeViewModel.initialItem, R.id.nav_host_container)

        val bottomMenu = view.findViewById<View>(R.id.bottomMenu)
        // A count of 0 shows the menu, and a count of 1 or more hides it.
        backStackChangeListener = FragmentManager.OnBackStackChangedListener {
            bottomMenu?.isVisible = isMenuVisible(getHostFragment()?.childFragmentManager?.backStackEntryCount)
        }

        // Handle menu visibility.
        getHostFragment()?.childFragmentManager?.addOnBackStackChangedListener(backStackChangeListener!!)
        // Runs when this fragment's own child back stack changes, after which getHostFragment may
        // return a different host. Removing and then adding moves the inner listener onto the
        // current host, and when the host has not changed it keeps the listener from being
        // registered twice.
        val hostListener = FragmentManager.OnBackStackChangedListener {
            bottomMenu?.isVisible = isMenuVisible(getHostFragment()?.childFragmentManager?.backStackEntryCount)

            getHostFragment()?.childFragmentManager?.removeOnBackStackChangedListener(backStackChangeListener!!)
            getHostFragment()?.childFragmentManager?.addOnBackStackChangedListener(backStackChangeListener!!)
            getHostFragment()?.let { _fragment ->
                _fragment.getSystemUiManager().notifyChange()
            }
        }
        childFragmentManager.addOnBackStackChangedListener(hostListener)
        hostChangeListener = hostListener

        handleDeepLink()
    }

    override fun onDestroyView() {
        // Both listeners are removed before super, so neither one touches bottomMenu after the
        // view is gone.
        hostChangeListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        hostChangeListener = null
        if (backStackChangeListener != null) {
            getHostFragment()?.childFragmentManager?.removeOnBackStackChangedListener(backStackChangeListener!!)
        }
        backStackChangeListener = null
        super.onDestroyView()
    }

    private fun handleDeepLink() {
        // Only a Home link is cleared here. Every other link only switches the tab and stays in
        // deepLinkHolder, and null keeps the initial tab.
        when (deepLinkHolder.deepLink) {
            is DeepLinkEntity.Home -> {
                menuTypeViewModel.selected.value = BottomMenuType.HOME
                deepLinkHolder.clear()
            }
            is DeepLinkEntity.Gallery,
            is DeepLinkEntity.News,
            is DeepLinkEntity.ExclusiveNews,
            is DeepLinkEntity.Video -> {
                menuTypeViewModel.selected.value = BottomMenuType.NEWS
            }
            is DeepLinkEntity.MatchDetails,
            is DeepLinkEntity.NewsList,
            is DeepLinkEntity.ExclusiveNewsList,
            is DeepLinkEntity.GalleryList,
            is DeepLinkEntity.VideoDetails,
            is DeepLinkEntity.ExclusiveNewsDetails,
            is DeepLinkEntity.NewsDetails,
            is DeepLinkEntity.GalleryDetails -> {
                menuTypeViewModel.selected.value = BottomMenuType.HOME
            }
            is DeepLinkEntity.PlayerDetails,
            is DeepLinkEntity.Squad,
            is DeepLinkEntity.Standings,
            is DeepLinkEntity.Results -> {
                menuTypeViewModel.selected.value = BottomMenuType.SEASON
            }
            null -> Unit
        }
    }

    private fun isMenuVisible(backStackCount: Int?): Boolean {
        // A null count counts as 0, so when there is no host the menu stays visible.
        return (backStackCount ?: 0) < 1
    }

    override fun onBackPressed(): Boolean {
        // Returns false when there is no current BaseFragment, so the press is not consumed here.
        return getCurrentFragment()?.onBackPressed() == true
    }

}
