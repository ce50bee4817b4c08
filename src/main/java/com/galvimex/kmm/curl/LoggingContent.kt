/*
 * Outgoing request body whose bytes are read, unchanged, from the given channel.
 */
package com.galvimex.kmm.curl

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel

internal class LoggingContent(private val channel: ByteReadChannel) : OutgoingContent.ReadChannelContent() {
    override fun readFrom() = channel
}
