/*
 * Prints crafting recipes to chat, either as a capped list of all of them or as the ones whose
 * result matches a given stack. Both public methods first check ModConfigs.showRecipeViewer and
 * that mc.f_91073_ and mc.f_91074_ are set. They then call fillCache, so that cachedRecipes
 * belongs to the current level's recipe manager before they iterate it. Output goes through
 * sendMessage, which drops the text when mc.f_91074_ is null.
 */
package com.norritix.blockinfomod.hud;

import com.norritix.blockinfomod.config.ModConfigs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;

public class RecipeViewer {
    /**
     * Filled on the first call to either method and kept while the level's recipe manager stays the
     * same, so joining another world or server fills it again from that world's manager.
     */
    private static List<RecipeHolder<CraftingRecipe>> cachedRecipes = null;
    /**
     * Holds the manager that cachedRecipes was read from; fillCache compares it by reference, not
     * by equality.
     */
    private static RecipeManager cachedManager = null;

    public static void showAllRecipes() {
        if (!ModConfigs.showRecipeViewer) {
            sendMessage("§c 配方表查看已禁用");
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // Has to run before cachedRecipes is read, since that list stays null until the first
        // fill.
        fillCache(mc.f_91073_.m_7465_());
        sendMessage("§e§l===== 所有合成配方 (共 " + cachedRecipes.size() + " 个) =====");

        int count = 0;
        for (RecipeHolder<CraftingRecipe> recipe : cachedRecipes) {
            // Stops after twenty entries and reports the rest: with 150 recipes it prints 20
            // lines, then a line saying there are 130 more. With exactly 20 the loop ends before
            // this check fires, so no trailer appears.
            if (count >= 20) {
                sendMessage("§7... 以及 " + (cachedRecipes.size() - count) + " 个更多配方");
                break;
            }
            ItemStack result = recipe.f_291008_().m_8043_(mc.f_91073_.m_9598_());
            String resultName = result.m_41786_().getString();
            sendMessage("  §f" + result.m_41613_() + "x " + resultName);
            count++;
        }
        sendMessage("§e§l==========================================");
        sendMessage("§7提示：手持物品按 R 键查看该物品的配方");
    }

    public static void showRecipeFor(ItemStack stack) {
        if (!ModConfigs.showRecipeViewer) {
            sendMessage("§c 配方表查看已禁用");
            return;
        }

        // Checked before fillCache, so an empty stack never triggers a cache fill.
        if (stack.m_41619_()) {
            sendMessage("§c 请手持一个物品");
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        fillCache(mc.f_91073_.m_7465_());

        List<RecipeHolder<CraftingRecipe>> matchingRecipes = new ArrayList<>();

        // Scans the whole cache for every request; a recipe is kept when its result passes
        // m_150930_ with the stack's m_41720_, so only that comparison decides a match.
        for (RecipeHolder<CraftingRecipe> recipe : cachedRecipes) {
            ItemStack result = recipe.f_291008_().m_8043_(mc.f_91073_.m_9598_());
            if (result.m_150930_(stack.m_41720_())) {
                matchingRecipes.add(recipe);
            }
        }

        String itemName = stack.m_41786_().getString();

        // When nothing matches, this prints a notice and a hint that the item may come from a
        // furnace, smithing table or similar instead.
        if (matchingRecipes.isEmpty()) {
            sendMessage("§c 未找到 " + itemName + " 的合成配方");
            sendMessage("§7提示：该物品可能通过熔炉、锻造台等方式获得");
            return;
        }

        sendMessage("§e§l===== 合成配方：" + itemName + " (共" + matchingRecipes.size() + "种) =====");
        int recipeNum = 1;

        for (RecipeHolder<CraftingRecipe> recipe : matchingRecipes) {
            NonNullList<Ingredient> ingredients = recipe.f_291008_().m_7527_();
            sendMessage("§a【配方 " + recipeNum + "】");

            StringBuilder matsText = new StringBuilder("  §7材料：");
            boolean first = true;
            // Lists one name per ingredient slot in order, skipping slots where m_43947_ is true
            // or m_43908_ is empty and naming only the first entry of the rest; the first flag
            // keeps a comma off the front. Slots A, skipped, A give "A, A", since repeats are not
            // merged.
            for (int i = 0; i < ingredients.size(); i++) {
                Ingredient ing = ingredients.get(i);
                if (!ing.m_43947_()) {
                    var items = ing.m_43908_();
                    if (items.length > 0) {
                        if (!first) matsText.append(", ");
                        first = false;
                        matsText.append(items[0].m_41786_().getString());
                    }
                }
            }
            sendMessage(matsText.toString());
            recipeNum++;
        }
        sendMessage("§e§l==========================================");
    }

    /**
     * Reads the crafting recipes again only when the level's recipe manager is not the one the cache
     * was filled from, which includes the first call.
     */
    private static void fillCache(RecipeManager recipeManager) {
        if (cachedManager != recipeManager) {
            // Both fields change together, so cachedRecipes is non-null whenever cachedManager is.
            cachedRecipes = recipeManager.m_44013_(RecipeType.f_44107_);
            cachedManager = recipeManager;
        }
    }

    /**
     * Drops the text silently when mc.f_91074_ is null, which is why the early returns in the
     * public methods send no message of their own.
     */
    private static void sendMessage(String text) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            mc.f_91074_.m_213846_(Component.m_237113_(text));
        }
    }
}
