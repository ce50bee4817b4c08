package com.galvimex.coreui.pagination

/**
 * Data type for pagination parts
 * [content] - can contain all received results consumed of new result and [lastElementState]
 * can be as [LastElementState] as null
 * @link PaginationHandler
 */
data class PageContent<T>(val content: List<T>, val lastElementState: LastElementState?)
