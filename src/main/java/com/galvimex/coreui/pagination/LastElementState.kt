package com.galvimex.coreui.pagination

/**
 * State of last element with pagination
 * It can be on loading or show unknown error or nothing
 * @link PaginationHandler
 */
enum class LastElementState {
    /**
     * Null in PageContent means the last element shows nothing extra.
     */
    LOADING, ERROR;
}
