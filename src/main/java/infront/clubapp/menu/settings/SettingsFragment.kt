/*
 * Shows the settings list as a recycler screen and routes its navigation through a settings
 * navigator. The navigator is tied to the navigation container holder of the parent flow fragment.
 * The same navigator serves the view model's row clicks and the toolbar back button. Each resume
 * also logs an analytics event for the screen.
 */
package infront.clubapp.menu.settings

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.get
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import infront.clubapp.menu.R
import infront.clubapp.menu.analytics.MenuAnalytics
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.settings.SettingsNavigator
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import android.content.Context

class SettingsFragment : BaseRecyclerFragment() {
    /**
     * Built on first access, not at construction, so the parent flow lookup runs only when the
     * view model is created or the back button is pressed.
     */
    private val navigator by lazy {
        val parentFlowFragment = this.findParentFlowFragment()
        get<SettingsNavigator>().apply {
            setNavigationContainerHolder(getViewModelProvider(parentFlowFragment).get<NavigationContainerHolder>())
        }
    }

    private val analytics: MenuAnalytics by inject()

    override fun getViewModel(): SettingsViewModel = super.getViewModel() as SettingsViewModel

    /**
     * The factory hands the lazy navigator to the view model, so row clicks and the back button
     * share one navigator instance.
     */
    override fun createViewModel(): SettingsViewModel = getViewModelProvider(this) {
        SettingsViewModel(navigator)
    }.get()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display, so returning to this screen from a
        // sub-screen logs the event again.
        analytics.settingsScreenOpened()
    }

    override fun createContentView(context: Context): IRecyclerContentView {
        return ConstraintRecyclerContentView(context, R.layout.menu_settings_fragment).apply {
            initRecycler(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation button is forced visible, and its click calls back() on the navigator the
        // rows use.
        view.findViewById<View>(R.id.toolbar).apply {
            findViewById<ImageView>(R.id.navigationButton).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    navigator.back()
                }
            }
            consumeTopInsets()
        }
    }
}
