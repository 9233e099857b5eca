// Stand-in for Minecraft's RecipeManager: the recipes of each type, in the order they were added.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeManager {
    private final Map<RecipeType<?>, List<RecipeHolder<?>>> byType = new HashMap<>();

    public <T> void add(RecipeType<T> type, RecipeHolder<T> recipe) {
        byType.computeIfAbsent(type, t -> new ArrayList<>()).add(recipe);
    }

    @SuppressWarnings("unchecked")
    public <T> List<RecipeHolder<T>> m_44013_(RecipeType<T> type) {
        return new ArrayList<>((List<RecipeHolder<T>>) (List<?>) byType.getOrDefault(type, List.of()));
    }
}
