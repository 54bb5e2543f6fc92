/*
 * Holds a toolbar's item list and builds updated lists or menus from it instead of changing an
 * existing one.
 */
package menu

import android.graphics.drawable.Drawable

/** A toolbar's menu: its items, each an icon under its name; changes give a new menu. */
class ToolbarMenu(@JvmField val items: List<Item>) {
    class Item(@JvmField val iconName: String, @JvmField val icon: Drawable?)

    companion object {
        /** The items with that icon set on the ones of that name; the same list when none changes. */
        @JvmStatic
        fun withItemIcon(items: List<Item>, iconName: String, icon: Drawable?): List<Item> {
            // Icons are compared by identity, so an equal but distinct Drawable still counts as a
            // change; for example, a list whose matching items already hold that exact icon is
            // returned itself, uncopied.
            if (items.none { it.iconName == iconName && it.icon !== icon }) return items
            // Every item with that name is replaced by a new Item, and all other items are kept as
            // the same objects.
            return items.map { if (it.iconName == iconName) Item(iconName, icon) else it }
        }

        @JvmStatic
        fun withItems(menu: ToolbarMenu, items: List<Item>): ToolbarMenu = ToolbarMenu(items)
    }
}
