// Stand-in for Minecraft's crafting recipes: a result and its ingredients.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

public class CraftingRecipe {
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public CraftingRecipe(ItemStack result, NonNullList<Ingredient> ingredients) {
        this.result = result;
        this.ingredients = ingredients;
    }

    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }
}
