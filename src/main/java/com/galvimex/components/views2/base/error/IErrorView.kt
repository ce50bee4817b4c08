/*
 * Error view contract exposing a refresh callback and a writable refreshing flag.
 */
package com.galvimex.components.views2.base.error

import com.galvimex.components.views2.base.DisplayableView

interface IErrorView : DisplayableView {

    var refreshListener: () -> Unit

    var isErrorRefreshing: Boolean
}
