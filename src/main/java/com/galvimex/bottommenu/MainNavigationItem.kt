/*
 * Pairs a bottom menu type with a navigation graph resource and an id resource.
 */
package com.galvimex.bottommenu

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import com.galvimex.bottommenu.entity.BottomMenuType

class MainNavigationItem(
    val type: BottomMenuType,
    @NavigationRes val graph: Int,
    @IdRes val graphId: Int
)
