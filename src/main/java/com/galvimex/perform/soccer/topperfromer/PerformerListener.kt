/*
 * Callback that delivers a top performers response and any error; both may be null.
 */
package com.galvimex.perform.soccer.topperfromer

interface PerformerListener {

    fun onPerformersReceived(performers: TopPerformersResponse?, performersError: Throwable?)

}
