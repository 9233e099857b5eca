// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.List;

/**
 * Read-only here; Minecraft's NonNullList allows set.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> items;

    public NonNullList(List<E> items) {
        this.items = List.copyOf(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
