package com.bellelin.arch.model.bean

import android.graphics.drawable.Drawable

/**
 * One row of a menu list: menuId tells the rows apart in the click handlers.
 */
class CommonMenuBean(
    val menuId: Int,
    val menuName: String,
    var menuDesc: String = "",
    icon: Drawable?
) {
    /**
     * Null when the row shows no icon.
     */
    val menuIcon: Drawable? = icon

    /**
     * Each row's menuId; they must stay distinct, or two rows take the same branch of a click
     * handler.
     */
    companion object {
        const val MENU_VERSION = 0
        const val MENU_CACHE = 1
        const val MENU_AGREEMENT = 2
        const val MENU_PRIVACY = 3
        const val MENU_ABOUT = 4
        const val MENU_CANCELLATION = 5
        const val MENU_LOGOUT = 6
    }
}
