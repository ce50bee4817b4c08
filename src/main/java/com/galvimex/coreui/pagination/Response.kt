package com.galvimex.coreui.pagination

/**
 * Data response to request
 * @link PaginationHandler
 */
sealed class Response<out T> {
    /**
     * A response holds either data or an error, never both.
     */
    class Success<out T>(val data: T) : Response<T>()
    class Error<out T>(val error: Throwable) : Response<T>()
}
