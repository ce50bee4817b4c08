/*
 * A recycler-based menu screen whose view model receives a SettingsNavigator taken from Koin. The
 * navigator is connected to the NavigationContainerHolder view model scoped to the parent flow
 * fragment. An analytics event is sent on every resume.
 */
package infront.clubapp.menu

import android.content.Context
import androidx.lifecycle.get
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import infront.clubapp.menu.analytics.MenuAnalytics
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.settings.SettingsNavigator
import org.koin.android.ext.android.getKoin

class MenuFragment : BaseRecyclerFragment() {

    /**
     * This is lazy so that the parent flow fragment is looked up at first use, when
     * createViewModel runs and the fragment is attached. The holder comes from the parent's
     * ViewModel provider, so it is scoped to that parent fragment and not to this one.
     */
    private val navigator by lazy {
        val parentFlowFragment = findParentFlowFragment()
        getKoin().get<SettingsNavigator>()
            .apply {
                setNavigationContainerHolder(
                    getViewModelProvider(parentFlowFragment, null).get<NavigationContainerHolder>()
                )
            }
    }

    /**
     * Initialized without synchronization. Here it is read only from onResume.
     */
    private val analytics by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<MenuAnalytics>()
    }

    /**
     * The cast holds because createViewModel always builds a MenuViewModel.
     */
    override fun getViewModel() = super.getViewModel() as MenuViewModel

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including when the user comes back from another screen, and
        // not only on the first open.
        analytics.moreScreenOpened()
    }

    override fun createViewModel() =
        getViewModelProvider { MenuViewModel(navigator) }.get<MenuViewModel>()

    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(context, R.layout.menu_fragment).also {
            // The recycler is set up on the new content view before it is returned to the base
            // fragment.
            initRecycler(it)
        }

    companion object {
        fun newInstance() = MenuFragment()
    }
}
