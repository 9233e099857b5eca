// Stand-in for Minecraft's Ingredient: the stacks that fit one slot; none for an empty slot.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class Ingredient {
    private final ItemStack[] items;

    public Ingredient(ItemStack... items) {
        this.items = items;
    }

    public boolean m_43947_() {
        return items.length == 0;
    }

    public ItemStack[] m_43908_() {
        return items;
    }
}
