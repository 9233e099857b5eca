// Stand-in for Minecraft's RecipeHolder: f_291008_ is the recipe held.
package net.minecraft.world.item.crafting;

public record RecipeHolder<T>(T f_291008_) {
}
