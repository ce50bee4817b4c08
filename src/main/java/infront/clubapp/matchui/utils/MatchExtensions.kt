/*
 * Formats event and match times as minute text, joining base minutes and added minutes with a plus
 * sign.
 */
package infront.clubapp.matchui.utils

import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity

fun SoccerEventTimeEntity.getFormattedTime(): String =
    "${listOfNotNull(time.toString(), additionalTime?.toString()).joinToString("+")}'"

fun SoccerMatchTimeEntity.getFormattedTime(): String {
    // Zero minute parts are left out of the display
    val timeListForDisplay = listOf("$mainMinutesValue", "$additionalMinutesValue").filter { it != "0" }

    // For example, 0 and 0 give an empty string, while 90 and 0 give 90’.
    if (timeListForDisplay.isEmpty()) return ""

    return "${timeListForDisplay.joinToString("+")}’"
}
