/*
 * Adds a request-builder helper that sends a Connection: Close header.
 */
package infront.clubapp.shared.assembly

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

internal fun HttpRequestBuilder.addConnectionCloseHeader() {
    header("Connection", "Close")
}
