/*
 * Optional show and hide hooks for child views; both default to doing nothing.
 */
package com.galvimex.components.views2.base

interface DisplayableView {
    fun onShow() {}
    fun onHide() {}
}
