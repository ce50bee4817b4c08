package com.galvimex.bottommenu.entity

/**
 * text and iconId are resource ids, passed to setText and setImageResource.
 */
internal data class BottomMenuUI(
    val type: BottomMenuType,
    val text: Int,
    val iconId: Int,
    val isSelected: Boolean
)
