package com.galvimex.bottommenu.entity

/**
 * title and iconId are resource ids, passed to setText and setImageResource.
 */
internal data class BottomMenuUI(
    val type: BottomMenuType,
    val title: Int,
    val iconId: Int,
    val isSelected: Boolean
)
