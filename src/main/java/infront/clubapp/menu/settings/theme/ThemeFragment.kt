/*
 * Lets the user choose a light or dark theme with a toggle group. On view creation it shows the
 * toolbar back button and preselects the button that matches the stored night-mode preference.
 * When the user picks a different theme, it stores the new preference, flags the activity, and
 * applies the mode through the day-night manager.
 */
package infront.clubapp.menu.settings.theme

import android.os.Bundle
import android.view.View
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.DayNightManager
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import infront.clubapp.menu.R
import infront.clubapp.menu.databinding.MenuSettingsThemeFragmentBinding
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.settings.SettingsNavigator
import infront.clubapp.shared.utils.prefs.PrefsUtils
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import com.galvimex.components.adapter.R as AdapterR

class ThemeFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.menu_settings_theme_fragment

    // The navigator is bound to the container holder of the parent flow fragment
    private val navigator: SettingsNavigator by lazy {
        val flowFragment = findParentFlowFragment()
        val settingsNavigator = getKoin().get<SettingsNavigator>()
        settingsNavigator.setNavigationContainerHolder(
            flowFragment.getViewModelProvider().get(NavigationContainerHolder::class.java))
        settingsNavigator
    }
    private val prefs: PrefsUtils by lazy(LazyThreadSafetyMode.NONE) { get() }
    private val dayNightManager: DayNightManager by lazy(LazyThreadSafetyMode.NONE) { get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is cached in the view tag so it is created only once per view
        val tag = view.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            MenuSettingsThemeFragmentBinding.bind(view).also {
                view.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as MenuSettingsThemeFragmentBinding
        }
        binding.toolbar.navigationButton.apply {
            visibility = View.VISIBLE
            setOnClickListener { navigator.back() }
        }
        binding.toolbar.toolbarTitle.text = getString(R.string.settings_theme)
        binding.toolbar.toolbarContainer.consumeTopInsets()
        // The button is checked before the listener is added, so this initial selection does not
        // change the theme.
        binding.toggleGroup.check(if (prefs.isNightMode) R.id.btnDark else R.id.btnLight)
        binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            val isDarkTheme = checkedId == R.id.btnDark
            // Only a choice that differs from the stored preference is saved and applied, so
            // picking the current theme again does nothing.
            if (isDarkTheme != prefs.isNightMode) {
                prefs.isNightMode = isDarkTheme
                (requireActivity() as BaseActivity).saveStateAfterRecreate = true
                dayNightManager.setMode(isDarkTheme)
            }
        }
    }
}
