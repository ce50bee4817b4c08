/*
 * Declares one method that returns a time in milliseconds as a Long.
 */
package infront.clubapp.shared.domain.utils

interface ExactTime {
    fun getTimeInMillis(): Long
}
