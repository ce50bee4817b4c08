/*
 * Represents one basketball message whose "min:sec" time text is parsed at construction into
 * numeric minutes and seconds, which the comparator uses to order messages latest first.
 */
package com.galvimex.perform.basketball

import kotlinx.serialization.Serializable

@Serializable
class BasketballMessage(
        var id: String,
        var homeScore: Int? = null,
        var awayScore: Int? = null,
        var contestantId: String? = null,
        var comment: String? = null,
        var lastModified: String? = null,
        var time: String? = null) : Comparable<BasketballMessage> {

    companion object {
        private const val delimiter = ":"

        // Descending by minutes, then by seconds when the minutes are equal
        private val comparator = Comparator<BasketballMessage> { message1, message2 ->
            (message2.min.takeIf { message2.min != message1.min } ?: message2.sec) -
                    (message1.min.takeIf { message2.min != message1.min } ?: message1.sec)
        }
    }

    var period: Int? = null
    var min: Int = 0
    var sec: Int = 0

    init {
        // Time is parsed only here, so later changes to time leave min and sec unchanged; a
        // missing or non-numeric part becomes 0.
        val times = time?.split(delimiter)
        min = times?.getOrNull(0)?.toIntOrNull() ?: 0
        sec = times?.getOrNull(1)?.toIntOrNull() ?: 0
    }

    /**
     * Example: comparing a 10:30 message with an 8:50 one gives 8 − 10 = −2, so 10:30 sorts first.
     */
    override fun compareTo(other: BasketballMessage) = comparator.compare(this, other)
}
