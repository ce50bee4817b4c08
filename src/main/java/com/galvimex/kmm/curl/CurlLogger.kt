/*
 * Pluggable sink for log messages; the default prints each to standard output.
 */
package com.galvimex.kmm.curl

public interface CurlLogger {

    public fun log(message: String)
}

public val DEFAULT_LOGGER = object : CurlLogger {
    override fun log(message: String) {
        println(message)
    }
}
