/*
 * Four menu sections; each value's name also serves as its cell id.
 */
package com.galvimex.bottommenu.entity

enum class BottomMenuType {
    HOME, NEWS, SEASON, MORE
}
