/*
 * Keeps the bottom menu's state across configuration changes: the fixed order of its items, the
 * current selection and the starting item.
 */
package com.galvimex.bottommenu.mode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvimex.bottommenu.entity.BottomMenuType

class BottomMenuTypeViewModel : ViewModel() {
    val bottomMenuItems = listOf(BottomMenuType.HOME, BottomMenuType.NEWS, BottomMenuType.SEASON, BottomMenuType.MORE)
    /**
     * Starts empty, and initialItem is not written into it here.
     */
    val selected = MutableLiveData<BottomMenuType>()
    val initialItem = BottomMenuType.HOME
}
