/*
 * Builds a fixed list of settings rows once, at construction, and publishes it through
 * handleContent into baseDataState. There is no data source behind it, since subscribeData returns
 * null. Each row's click calls the matching navigator method.
 */
package infront.clubapp.menu.settings

import android.os.Build
import androidx.annotation.StringRes
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import infront.clubapp.menu.R
import infront.clubapp.menu.settings.cells.SettingsTitleCell
import infront.clubapp.navigation.settings.SettingsNavigator
import kotlinx.coroutines.Job

class SettingsViewModel(private val navigator: SettingsNavigator) : BaseStateViewModel<List<Cell<*>>>() {

    /**
     * The ordinal of each constant also serves as its cell id, so reordering the constants changes
     * the row ids.
     */
    enum class SettingsMenuType(@StringRes val titleRes: Int) {
        THEME(R.string.settings_theme),
        NOTIFICATIONS(R.string.settings_notifications)
    }

    override fun subscribeData(force: Boolean): Job? = null

    init {
        handleContent(
            baseDataState, mutableListOf<Cell<*>>().apply {
                // The theme setting is only offered below Android 10
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // On API 28 the list is THEME then NOTIFICATIONS; on API 29 or higher it holds
                    // only NOTIFICATIONS.
                    add(SettingsTitleCell(SettingsMenuType.THEME) { navigator.openTheme() })
                }
                add(SettingsTitleCell(SettingsMenuType.NOTIFICATIONS) { navigator.openNotifications() })
            }
        )
    }
}
