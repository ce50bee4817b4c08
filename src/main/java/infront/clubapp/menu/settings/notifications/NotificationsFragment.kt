/*
 * Shows the notification settings screen as a recycler list under a toolbar whose back button goes
 * through a settings navigator. Each resume asks the view model to check the notification state,
 * and two observed values drive the UI. A true state-change flag flips every NotificationCell's
 * enabled flag and redraws the list. A false enabled flag opens a dialog that can send the user to
 * this app's system settings page.
 */
package infront.clubapp.menu.settings.notifications

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible

import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.views.ConstraintRecyclerContentView

import infront.clubapp.menu.R
import infront.clubapp.menu.settings.notifications.cells.NotificationCell
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.settings.SettingsNavigator

import org.koin.android.ext.android.getKoin

class NotificationsFragment : BaseRecyclerFragment() {

    /**
     * Resolved lazily from Koin on first use, such as the first back press. It gets the
     * NavigationContainerHolder scoped to the parent flow fragment, not to this fragment.
     */
    private val navigator: SettingsNavigator by lazy {
        val parentFlowFragment = findParentFlowFragment()
        getKoin().get<SettingsNavigator>()
            .apply {
                setNavigationContainerHolder(
                    getViewModelProvider(parentFlowFragment)
                        .get(NavigationContainerHolder::class.java)
                )
            }
    }

    /**
     * The layout is inflated and the recycler is set up at once through initRecycler.
     */
    override fun createContentView(context: Context) = ConstraintRecyclerContentView(
        context,
        R.layout.menu_settings_notifications_fragment
    ).apply { initRecycler(this) }

    /**
     * The cast holds only because createViewModel returns a NotificationsViewModel.
     */
    override fun getViewModel(): NotificationsViewModel {
        return super.getViewModel() as NotificationsViewModel
    }

    override fun createViewModel(): NotificationsViewModel {
        // The factory calls requireContext, so the fragment must be attached when the view model
        // is first created.
        return getViewModelProvider(this) {
            val notificationManager = NotificationManagerCompat.from(requireContext())
            NotificationsViewModel(notificationManager)
        }.get(NotificationsViewModel::class.java)
    }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)

        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view.findViewById<View>(R.id.toolbar)) {
            with(findViewById<ImageView>(R.id.navigationButton)) {
                isVisible = true
                setOnClickListener {
                    navigator.back()
                }
            }
            findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.settings_notifications)
            consumeTopInsets()
        }

        // A false value leaves the list untouched.
        getViewModel().notifEnabledStateChangeData.nonNullObserve(viewLifecycleOwner) { hasStateChanged ->
            if (hasStateChanged) {
                // Flip every notification cell's enabled flag in place, then redraw
                adapter?.currentList?.map {
                    // Cells are changed in place, so an enabled cell becomes disabled and other
                    // item types pass through unchanged. The map result is not used.
                    if (it is NotificationCell) it.data.isEnabled = !it.data.isEnabled
                    it
                }
                // The cells are mutated rather than replaced, so the whole list is redrawn.
                adapter?.notifyDataSetChanged()
            }
        }

        // Only a false value opens the dialog; true does nothing here.
        getViewModel().isNotifEnabledData.nonNullObserve(viewLifecycleOwner) { enabled ->
            if (!enabled) {
                showNotificationDisabledDialog()
            }
        }
    }

    private fun showNotificationDisabledDialog() {
        // Does nothing when the fragment is detached. The app screen title string is formatted
        // into the message. The dialog can't be dismissed with back or an outside tap, so only its
        // two buttons close it.
        context?.let { ctx ->
            AlertDialog.Builder(ctx).setTitle(R.string.settings_notifications_dialog_title)
                .setMessage(
                    String.format(
                        getString(R.string.settings_notifications_dialog_message_android),
                        getString(R.string.onboarding_app_screen_title)
                    )
                )
                .setPositiveButton(R.string.settings_notifications_dialog_ok_btn) { dialog, _ ->
                    openAppSettings(ctx)
                    // The settings screen is started first, then the dialog is closed.
                    dialog.cancel()
                }
                .setNegativeButton(R.string.settings_notifications_dialog_cancel_btn) { _, _ -> }
                .setCancelable(false)
                .show()
        }
    }

    private fun openAppSettings(context: Context) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" scheme with this app's package name points the details screen at this
            // app.
            val uri = Uri.fromParts("package", context.packageName, null)
            data = uri
        }.also {
            startActivity(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Running on every resume re-reads the state after the user returns from system settings.
        getViewModel().checkNotifState()
    }

}
