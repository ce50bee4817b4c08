/*
 * Loader view contract that adds nothing beyond the displayable view behaviour.
 */
package com.galvimex.components.views2.base.loader

import com.galvimex.components.views2.base.DisplayableView

interface ILoaderView : DisplayableView
