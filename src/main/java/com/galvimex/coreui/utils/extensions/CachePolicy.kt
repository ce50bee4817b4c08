/*
 * Lists cache lifetimes; CUSTOM carries an arbitrary signature object.
 */
package com.galvimex.coreui.utils.extensions

sealed class CachePolicy {
    object FOREVER : CachePolicy()
    object DAY : CachePolicy()
    object WEEK : CachePolicy()
    class CUSTOM(val signature: Any) : CachePolicy()
}
