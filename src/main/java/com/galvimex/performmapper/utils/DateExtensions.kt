/*
 * Parses a date string joined directly to a time string into UTC epoch milliseconds with klock. A
 * missing or empty time falls back to a midnight value, and any parse failure returns null.
 */
package com.galvimex.performmapper.utils

import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse

fun parseDateAndTime(date: String, time: String?): Long? {
    val timeValue = if (time.isNullOrEmpty()) "00:00:00Z" else time
    return try {
        DateFormat("yyyy-MM-dd'Z'HH:mm:ssZ").parse("$date$timeValue").utc.unixMillisLong
    } catch (ex: Exception) {
        null
    }
}
