/*
 * Turns epoch milliseconds into a day, full month name and year string in the app's current
 * locale.
 */
package infront.clubapp.mediaui.mappers

import infront.clubapp.shared.utils.AppLocaleManager
import java.text.SimpleDateFormat
import java.util.Date

class MediaDateUiMapper {

    /**
     * One formatter per thread, because SimpleDateFormat is not thread-safe.
     */
    private val dayMonthFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("dd MMMM yyyy", AppLocaleManager.getCurrentLocale())
        }
    }

    fun mapDayMonth(dateInMillis: Long): String = dayMonthFormat.get()?.format(Date(dateInMillis)).orEmpty()
}
