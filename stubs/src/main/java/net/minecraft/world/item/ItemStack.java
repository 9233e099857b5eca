// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public Component m_41786_() {
        return item.name();
    }

    public int m_41613_() {
        return count;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    /**
     * An empty stack gives null here; Minecraft gives the air item.
     */
    public Item m_41720_() {
        return item;
    }
}
