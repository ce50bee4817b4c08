/*
 * Lists the notification kinds. Each kind carries the string resource NotificationCell shows as
 * its switch label, and its ordinal, as text, is that cell's first Cell argument.
 */
package infront.clubapp.menu.settings.notifications.models

import androidx.annotation.StringRes
import infront.clubapp.menu.R

enum class NotificationType(@StringRes val titleRes: Int) {
    BREAKING_NEWS(R.string.settings_notifications_breaking_news),
    GALLERIES(R.string.settings_notifications_galleries),
    GENERAL(R.string.settings_notifications_general),
    GOALS(R.string.settings_notifications_goals),
    EVENTS(R.string.settings_notifications_events)
}
