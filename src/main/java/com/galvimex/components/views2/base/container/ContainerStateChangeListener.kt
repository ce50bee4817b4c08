/*
 * Container state-switch callbacks; each does nothing unless overridden.
 */
package com.galvimex.components.views2.base.container

interface ContainerStateChangeListener {
    fun onLoaderShown() {}
    fun onErrorShown() {}
    fun onContentShown() {}
}
