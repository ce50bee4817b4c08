/*
 * Implementers take a float offset and shift their content by it.
 */
package com.galvimex.coreui.views

interface IScrollableView {
    fun translate(translate: Float)
}
