package com.galvimex.kmm.curl

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writeFully

/**
 * Copies this body into [log] and returns content that still sends the whole body. A body that
 * can't be read twice this way is not copied: [log] is just closed.
 */
internal suspend fun OutgoingContent.observe(log: ByteWriteChannel): OutgoingContent = when (this) {
    is OutgoingContent.ByteArrayContent -> {
        log.writeFully(bytes())
        // Closing lets the reader of log see the end of the body.
        log.close()
        this
    }
    is OutgoingContent.ReadChannelContent -> {
        // A read channel can be drained only once. The body is read fully into memory and sent
        // again from a new channel over the same bytes.
        val body = readFrom().readRemaining().readBytes()
        log.writeFully(body)
        log.close()
        LoggingContent(ByteReadChannel(body))
    }
    else -> {
        // Other content kinds, such as write-channel or empty bodies, are sent unchanged and never
        // copied.
        log.close()
        this
    }
}
