/*
 * Extensions that parse a nullable date-time or date string carrying a zone offset into Unix epoch
 * milliseconds. Any exception during parsing yields 0.
 */
package com.galvimex.perform.utils

import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse

@Suppress("TooGenericExceptionCaught")
fun String?.dateTimeToMillis(): Long {
    return try {
        DateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(this ?: "").utc.unixMillisLong
    } catch (e: Exception) {
        0
    }
}

@Suppress("TooGenericExceptionCaught")
fun String?.dateToMillis(): Long {
    return try {
        DateFormat("yyyy-MM-ddZ").parse(this ?: "").utc.unixMillisLong
    } catch (e: Exception) {
        0
    }
}
