/*
 * Holds one switch's kind plus its mutable checked and enabled states.
 */
package infront.clubapp.menu.settings.notifications.models

data class NotificationUi(
    val type: NotificationType,
    var isChecked: Boolean,
    var isEnabled: Boolean
)
