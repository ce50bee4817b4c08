/*
 * Shows the notification settings screen as a fixed list of cells and keeps it in step with the
 * system notification permission. The init block reads the permission once, then builds two
 * section titles and five toggle cells. Each toggle stores its choice in prefs and then updates
 * the matching Firebase subscription. The list is never reloaded, because subscribeData returns
 * null. checkNotifState re-reads the permission, such as when the screen returns to view, and
 * reports whether it changed since it was last stored.
 */
package infront.clubapp.menu.settings.notifications

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.galvimex.arch.SingleLiveEvent
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import infront.clubapp.menu.R
import infront.clubapp.menu.settings.notifications.cells.NotificationCell
import infront.clubapp.menu.settings.notifications.cells.NotificationTitleCell
import infront.clubapp.menu.settings.notifications.models.NotificationType
import infront.clubapp.menu.settings.notifications.models.NotificationUi
import infront.clubapp.messaging.FirebaseNotificationManager
import infront.clubapp.shared.utils.prefs.PrefsUtils
import kotlinx.coroutines.Job
import org.koin.core.inject

class NotificationsViewModel(
    private val notificationManager: NotificationManagerCompat
) : BaseStateViewModel<List<Cell<*>>>() {

    /**
     * Koin resolves these lazily on first access. All four are first used while the instance is
     * being built.
     */
    private val app: Application by inject()
    private val prefs: PrefsUtils by inject()
    private val rp: ResourceProvider by inject()
    private val firebaseNotificationManager: FirebaseNotificationManager by inject()

    /**
     * Cached result of the system permission check. checkNotifState compares fresh results against
     * it.
     */
    val isNotifEnabledData = SingleLiveEvent<Boolean>()
    /**
     * Emits true only when the permission differs from the cached value, and false otherwise.
     */
    val notifEnabledStateChangeData = SingleLiveEvent<Boolean>()
    /**
     * Property initializers run in declaration order before init, so both decorations exist before
     * the cells use them. The 14f and 20f results are truncated to whole pixels by toInt.
     */
    private val titleDecoration = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(14f).toInt(),
        rp.dpToPx(14f).toInt(),
        rp.dpToPx(20f).toInt(),
        rp.dpToPx(20f).toInt()
    )
    private val notificationCellDecoration = SpaceItemDecoration<Cell<*>>(
        rp.dpToPx(14f).toInt(),
        rp.dpToPx(14f).toInt(),
        rp.dpToPx(14f).toInt(),
        rp.dpToPx(14f).toInt()
    )

    init {
        // Must run before the list is built, because every toggle cell reads this value. The `?:
        // true` fallback below applies only if it reads back null.
        isNotifEnabledData.value = isNotificationsEnabled()
        // Each cell's enabled state is fixed here. A later permission change reaches the UI only
        // through the two event fields.
        baseDataState.handleContent(
            listOfNotNull(
                NotificationTitleCell(
                    app.getString(R.string.settings_notifications_new),
                    titleDecoration
                ),
                NotificationCell(
                    NotificationUi(
                        NotificationType.BREAKING_NEWS,
                        prefs.isBreakingNewsNotif,
                        isNotifEnabledData.value ?: true
                    ),
                    notificationCellDecoration,
                    {
                        // The preference is saved before the subscription call, so the stored
                        // choice is kept even if that call fails.
                        prefs.isBreakingNewsNotif = it.item.isChecked
                        firebaseNotificationManager.handleNewsSubscription(it.item.isChecked)
                    }
                ),
                NotificationCell(
                    NotificationUi(
                        NotificationType.GALLERIES,
                        prefs.isGalleriesNotif,
                        isNotifEnabledData.value ?: true
                    ),
                    notificationCellDecoration,
                    {
                        prefs.isGalleriesNotif = it.item.isChecked
                        firebaseNotificationManager.handleGallerySubscription(it.item.isChecked)
                    }
                ),
                NotificationTitleCell(
                    app.getString(R.string.settings_notifications_live_game),
                    titleDecoration
                ),
                NotificationCell(
                    NotificationUi(
                        NotificationType.GENERAL,
                        prefs.isGeneralNotif,
                        isNotifEnabledData.value ?: true
                    ),
                    notificationCellDecoration,
                    {
                        prefs.isGeneralNotif = it.item.isChecked
                        firebaseNotificationManager.handleGeneralSubscription(it.item.isChecked)
                    }
                ),
                NotificationCell(
                    NotificationUi(
                        NotificationType.GOALS,
                        prefs.isGoalsNotif,
                        isNotifEnabledData.value ?: true
                    ),
                    notificationCellDecoration,
                    {
                        prefs.isGoalsNotif = it.item.isChecked
                        firebaseNotificationManager.handleGoalsSubscription(it.item.isChecked)
                    }
                ),
                NotificationCell(
                    NotificationUi(
                        NotificationType.EVENTS,
                        prefs.isEventsNotif,
                        isNotifEnabledData.value ?: true
                    ),
                    notificationCellDecoration,
                    {
                        prefs.isEventsNotif = it.item.isChecked
                        firebaseNotificationManager.handleEventsSubscription(it.item.isChecked)
                    }
                )
            )
        )
    }

    /**
     * Returning no job means the cell list built in init is the only content.
     */
    override fun subscribeData(force: Boolean): Job? = null

    private fun isNotificationsEnabled(): Boolean {
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * Example: cached true, system now false gives a change event of true, and the cache becomes
     * false. If both are equal, the event is false and the cache stays as it is. A null cache
     * always counts as a change.
     */
    fun checkNotifState() {
        val isEnabled = isNotificationsEnabled()
        notifEnabledStateChangeData.value = isEnabled != isNotifEnabledData.value
        if (notifEnabledStateChangeData.value == true) {
            isNotifEnabledData.value = isEnabled
        }
    }
}
