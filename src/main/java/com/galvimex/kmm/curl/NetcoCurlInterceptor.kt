/*
 * Ktor client feature that logs each outgoing request as a curl command line. Installing it adds
 * an interceptor in the send pipeline's Monitoring phase, which calls requestToCurl. That builds
 * the command from the method, URL, headers, content type and body text, passes it to the
 * configured logger, and returns an observed body to send in place of the original. When logging
 * is disabled or building the command throws, the interceptor proceeds with the original subject.
 * Config values are read once, in prepare.
 */
package com.galvimex.kmm.curl

import io.ktor.client.HttpClient
import io.ktor.client.features.HttpClientFeature
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpSendPipeline
import io.ktor.http.Url
import io.ktor.http.charset
import io.ktor.http.content.OutgoingContent
import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.core.readText
import java.nio.charset.Charset

class NetcoCurlInterceptor private constructor(
    private val curlOptions: String?,
    private val isBaseLogging: Boolean,
    private val logger: CurlLogger
) {

    internal suspend fun requestToCurl(requestBuilder: HttpRequestBuilder): OutgoingContent? {
        // Returning null makes the interceptor send the original body untouched.
        if (!isBaseLogging) return null

        val curlBuilder = StringBuilder("curl -v ")
        curlOptions?.let {
            curlBuilder.append(it).append(" ")
        }

        curlBuilder.append("-X ").append(requestBuilder.method.value).append("  ")

        curlBuilder.append("\"").append(Url(requestBuilder.url)).append("\"").append("  ")

        // Each header becomes one -H argument with its values joined by spaces, e.g. Accept with
        // values a and b gives -H "Accept: a b".
        requestBuilder.headers.entries().forEach { (headerKey, headerValues) ->
            curlBuilder.append("-H \"").append(headerKey).append(":")
            headerValues.forEach { headerValue ->
                curlBuilder.append(" ").append(headerValue)
            }
            curlBuilder.append("\" ")
        }

        // A body that is not OutgoingContent makes this cast throw, so install's catch sends the
        // original body and nothing is logged.
        val bodyContent = requestBuilder.body as OutgoingContent
        val contentType = bodyContent.contentType
        contentType?.let {
            curlBuilder.append(" -H \"").append("Content-Type: ").append(contentType.toString()).append("\" ")
        }

        // A content type without a charset parameter, or no content type, decodes the body as
        // UTF-8.
        val charset = contentType?.charset() ?: Charsets.UTF_8
        // The body is copied into this channel while the wrapped content is still sent unchanged
        val requestLoggingConsumer = ByteChannel(autoFlush = false)
        val wrappedContent = bodyContent.observe(requestLoggingConsumer)

        val output = requestLoggingConsumer.readText(charset)
        // Empty bodies add no -d flag. For JSON, parameters such as charset are ignored in the
        // match and inner quotes are backslash-escaped. Other or missing content types are
        // appended without escaping.
        if (output.isNotEmpty()) {
            bodyContent.contentType?.run {
                withoutParameters().toString()
                    .takeIf {
                        it == APPLICATION_JSON
                    }
                ?.let {
                    val cleanOutput = output.replace("\"", "\\\"")
                    curlBuilder.append("-d \"").append(cleanOutput)
                        .append("\"")
                }
            } ?: curlBuilder.append("-d \"").append(output).append("\"")
        }

        logger.log(curlBuilder.toString())

        return wrappedContent
    }

    private suspend fun ByteReadChannel.readText(charset: Charset): String {
        // readRemaining reads until the channel is closed, so the whole body is decoded at once.
        return readRemaining().readText(charset = charset)
    }

    /**
     * By default no extra curl options are added, logging is on, and output goes to println.
     */
    class Config {
        var curlOptions: String? = null
        var enableLogging: Boolean = true
        var logger: CurlLogger = DEFAULT_LOGGER
    }

    companion object : HttpClientFeature<Config, NetcoCurlInterceptor> {

        private const val APPLICATION_JSON = "application/json"

        override val key: AttributeKey<NetcoCurlInterceptor> = AttributeKey("NetcoCurlInterceptor")

        override fun install(feature: NetcoCurlInterceptor, scope: HttpClient) {
            scope.sendPipeline.intercept(HttpSendPipeline.Monitoring) {
                // Logging failures must not break the request; fall back to the original body
                val newContent = try {
                    feature.requestToCurl(context)
                } catch (e: Throwable) {
                    null
                }
                // A null from requestToCurl keeps the current subject as the body.
                proceedWith(newContent ?: subject)
            }
        }

        override fun prepare(block: Config.() -> Unit): NetcoCurlInterceptor {
            // The block runs once, on a fresh Config, so later changes to it have no effect.
            val config = Config().apply(block)

            return NetcoCurlInterceptor(
                config.curlOptions,
                config.enableLogging,
                config.logger
            )
        }
    }

}
