/*
 * Content view contract with a refresh callback and a writable refreshing-state flag.
 */
package com.galvimex.components.views2.base.content

import com.galvimex.components.views2.base.DisplayableView

interface IContentView : DisplayableView {

    var refreshListener: () -> Unit

    var isContentRefreshing: Boolean
}
