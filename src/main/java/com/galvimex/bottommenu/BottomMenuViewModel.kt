package com.galvimex.bottommenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvimex.arch.extensions.combineLatestWith
import com.galvimex.bottommenu.entity.BottomMenuCell
import com.galvimex.bottommenu.entity.BottomMenuType
import com.galvimex.bottommenu.entity.BottomMenuUI
import com.galvimex.coreui.viewmodel.BaseViewModel

/**
 * Turns the menu types into cells and tracks which type is selected.
 */
class BottomMenuViewModel(items: List<BottomMenuType>) : BaseViewModel() {

    private val bottomItemsData = MutableLiveData<List<BottomMenuUI>>()
    val selectedItemData = MutableLiveData<BottomMenuType>()

    private val clickDelegate: (BottomMenuUI) -> Unit = {
        selectItem(it.type)
    }

    /**
     * Recomputes the cells when either the items or the selection change; with no items it gives
     * an empty list.
     */
    val bottomMenuCellData: LiveData<List<BottomMenuCell>> = bottomItemsData.combineLatestWith(selectedItemData) { items: List<BottomMenuUI>?, selectedType: BottomMenuType? ->
        items.orEmpty()
            .map { it.copy(isSelected = it.type == selectedType) }
            .map { BottomMenuCell(it, clickDelegate) }
    }

    init {
        // Set once at creation; the list never changes afterwards.
        bottomItemsData.value = items.map(::mapBottomMenu)
    }

    fun selectItem(type: BottomMenuType) {
        // Skips equal values, so observers are not notified again for the same type.
        if (selectedItemData.value != type) {
            selectedItemData.value = type
        }
    }

    /**
     * Each type maps to its own title and icon and always starts unselected.
     */
    private fun mapBottomMenu(bottomMenuType: BottomMenuType) = when (bottomMenuType) {
        BottomMenuType.HOME -> BottomMenuUI(
            type = BottomMenuType.HOME,
            title = R.string.tabbar_home,
            iconId = R.drawable.bottommenu_home_icon,
            isSelected = false
        )
        BottomMenuType.NEWS -> BottomMenuUI(
            type = BottomMenuType.NEWS,
            title = R.string.tabbar_news,
            iconId = R.drawable.bottommenu_news_icon,
            isSelected = false
        )
        BottomMenuType.SEASON -> BottomMenuUI(
            type = BottomMenuType.SEASON,
            title = R.string.tabbar_season,
            iconId = R.drawable.bottommenu_season_icon,
            isSelected = false
        )
        BottomMenuType.MORE -> BottomMenuUI(
            type = BottomMenuType.MORE,
            title = R.string.tabbar_more,
            iconId = R.drawable.bottommenu_more_icon,
            isSelected = false
        )
    }

}
