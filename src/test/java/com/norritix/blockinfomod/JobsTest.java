/*
 * Drives the mod's commands, key bindings, recipe viewer, items and Info Wand through Play. It
 * checks the chat, tooltip and creative-tab lines they print and the ModConfigs flags they set.
 * One launcher serves the class, with an empty client config and 22 crafting recipes seeded before
 * any test. State carries over, so several tests switch back what they change.
 */
package com.norritix.blockinfomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritix.blockinfomod.config.ModConfigs;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Commands, key bindings, the recipe viewer, the items and the Info Wand. */
class JobsTest {
    @BeforeAll
    static void start() throws Exception {
        Play.start("");
        // Two torch recipes, one with an empty slot marked -, let the held-item view list two
        // variants with only their real ingredients.
        List<String> recipes = new ArrayList<>(List.of(
                "recipe minecraft:torch 4 minecraft:coal - minecraft:stick",
                "recipe minecraft:torch 4 minecraft:charcoal minecraft:stick"));
        // Twenty filler outputs bring the total to 22, which is two more than the full list
        // prints.
        for (int i = 0; i < 20; i++) recipes.add("recipe minecraft:item_" + i + " 1 minecraft:stick");
        Play.run(recipes.toArray(String[]::new));
    }

    @Test
    void toggleSetsTheTypedValueAndAnswers() throws Exception {
        // Setting a flag to the value it already has still answers in chat, so two runs give two
        // replies.
        String on = Play.run("/blockinfo toggle coords true", "/blockinfo toggle coords true");
        assertEquals(2, Play.count(on, "[CHAT] §f 坐标 HUD：§b§a 开启"), on);
        assertTrue(ModConfigs.showCoords);
        String off = Play.run("/blockinfo toggle coords false");
        assertTrue(off.contains("[CHAT] §f 坐标 HUD：§b§c 关闭"), off);
        assertFalse(ModConfigs.showCoords);
    }

    @Test
    void statusListsTheFlags() throws Exception {
        String out = Play.run("/blockinfo toggle weather false", "/blockinfo status", "/blockinfo toggle weather true");
        assertTrue(out.contains("[CHAT] §e§l===== Block Info Mod 状态 ====="), out);
        assertTrue(out.contains("[CHAT] §f 天气信息：§b§c 关闭"), out);
        // The 15 chat lines include the replies to both toggles around the status command.
        assertEquals(15, Play.count(out, "[CHAT]"), out);
    }

    @Test
    void keyFlipsItsHud() throws Exception {
        String out = Play.run("/blockinfo toggle coords true", "press F5");
        assertTrue(out.contains("[CHAT] §e[BlockInfo] 坐标 HUD：§c关闭"), out);
        assertFalse(ModConfigs.showCoords);
    }

    @Test
    void toggleAllHidesAndShowsTheTenHuds() throws Exception {
        // Key 0 hides all ten HUD flags but leaves the recipe viewer flag on. The second press
        // turns them back on.
        String hide = Play.run("press 0");
        assertTrue(hide.contains("[CHAT] §e[BlockInfo] 所有 HUD：§c关闭"), hide);
        assertFalse(ModConfigs.showBlockInfo || ModConfigs.showCoords || ModConfigs.showMinimap || ModConfigs.showLightLevel
                || ModConfigs.showWeather || ModConfigs.showDistance || ModConfigs.showHiddenSaturation
                || ModConfigs.showExpBar || ModConfigs.showEntityInfo || ModConfigs.showTime);
        assertTrue(ModConfigs.showRecipeViewer);
        String show = Play.run("press 0");
        assertTrue(show.contains("[CHAT] §e[BlockInfo] 所有 HUD：§a开启"), show);
        assertTrue(ModConfigs.showBlockInfo && ModConfigs.showTime);
    }

    @Test
    void recipeListStopsAtTwenty() throws Exception {
        assertFalse(Play.run("press F3").contains("[CHAT]"));
        String out = Play.run("press F10");
        // There are 22 seeded recipes and 20 are listed, so the last line covers the remaining 22
        // - 20 = 2.
        assertTrue(out.contains("[CHAT] §e§l===== 所有合成配方 (共 22 个) ====="), out);
        assertTrue(out.contains("[CHAT]   §f4x item.minecraft.torch"), out);
        assertEquals(20, Play.count(out, "[CHAT]   §f"), out);
        assertTrue(out.contains("[CHAT] §7... 以及 2 个更多配方"), out);
    }

    @Test
    void heldItemRecipesListTheirIngredients() throws Exception {
        // Both torch recipes list their items with the empty slot left out: coal or charcoal, then
        // stick.
        String main = Play.run("hold minecraft:torch", "press R");
        assertTrue(main.contains("[CHAT] §e§l===== 合成配方：item.minecraft.torch (共2种) ====="), main);
        assertTrue(main.contains("[CHAT]   §7材料：item.minecraft.coal, item.minecraft.stick"), main);
        assertTrue(main.contains("[CHAT]   §7材料：item.minecraft.charcoal, item.minecraft.stick"), main);
        // With the main hand emptied, the off-hand torch is used. The off hand is emptied again
        // afterwards.
        String off = Play.run("hold -", "offhand minecraft:torch", "press R", "offhand -");
        assertTrue(off.contains("合成配方：item.minecraft.torch (共2种)"), off);
    }

    @Test
    void recipeViewerRefusesWhenDisabledOrNothingFits() throws Exception {
        // F10 and R are both refused while the viewer is off, which gives two refusal lines. The
        // flag is turned back on at the end.
        String disabled = Play.run("/blockinfo toggle recipeViewer false", "press F10", "hold minecraft:torch", "press R",
                "/blockinfo toggle recipeViewer true");
        assertEquals(2, Play.count(disabled, "§c 配方表查看已禁用"), disabled);
        assertFalse(disabled.contains("合成配方"), disabled);
        String empty = Play.run("hold -", "press R");
        assertTrue(empty.contains("[CHAT] §c 请手持一个物品"), empty);
        String none = Play.run("hold minecraft:dirt", "press R");
        assertTrue(none.contains("[CHAT] §c 未找到 item.minecraft.dirt 的合成配方"), none);
    }

    @Test
    void itemsAreInTheIngredientsTabInOrder() throws Exception {
        // The five mod items appear in the ingredients tab in registration order, with their
        // rarities, and the building blocks tab stays empty.
        String out = Play.run("creative");
        assertTrue(out.contains("[CREATIVE] minecraft:ingredients: blockinfomod:ruby UNCOMMON, blockinfomod:sapphire UNCOMMON, "
                + "blockinfomod:info_wand RARE, blockinfomod:crystal_shard COMMON, blockinfomod:energy_core EPIC"), out);
        assertTrue(out.contains("[CREATIVE] minecraft:building_blocks: \n"), out);
    }

    @Test
    void wandUseShowsTheBlockFromTheServerOnly() throws Exception {
        // use calls the wand on the client level and then on the server level. Six chat lines in
        // all leave room for the four detail lines only once, so the client-side call does not
        // print them.
        String out = Play.run("block 1 64 2 minecraft:stone 1.5 0", "look 1 64 2", "hold blockinfomod:info_wand", "use");
        assertEquals(6, Play.count(out, "[CHAT]"), out);
        assertTrue(out.contains("[CHAT] §fID: §bminecraft:stone\n[CHAT] §f名称：§bblock.minecraft.stone\n"
                + "[CHAT] §f硬度：§b1.5\n[CHAT] §f光照等级：§b0\n"), out);
    }

    @Test
    void wandTooltipHasTwoLines() throws Exception {
        String out = Play.run("hold blockinfomod:info_wand", "tooltip");
        assertTrue(out.contains("[TOOLTIP] §e右键点击方块查看详细信息\n[TOOLTIP] §7显示方块 ID、名称、硬度、光照等信息\n"), out);
    }

    @Test
    void commandsNeedPermissionLevelTwo() throws Exception {
        // The dispatcher skips nodes whose requirement the source fails, so at level 1 /blockinfo
        // reads as an unknown command rather than as a permission error.
        String refused = Play.run("permission 1", "/blockinfo status");
        assertFalse(refused.contains("状态"), refused);
        assertTrue(refused.contains("[CHAT] §cUnknown or incomplete command"), refused);
        // Level 2 is enough. The level is then set back to 4, the launcher's default, for later
        // tests.
        String allowed = Play.run("permission 2", "/blockinfo status", "permission 4");
        assertTrue(allowed.contains("Block Info Mod 状态"), allowed);
    }

    @Test
    void incompleteOrNonBooleanToggleIsRefused() throws Exception {
        // Time is set true first. A toggle with no value and a toggle with a word other than true
        // or false are both refused, and time stays true.
        String out = Play.run("/blockinfo toggle time true", "/blockinfo toggle time", "/blockinfo toggle time maybe");
        assertTrue(out.contains("[CHAT] §cUnknown or incomplete command"), out);
        assertTrue(out.contains("[CHAT] §cInvalid boolean"), out);
        assertTrue(ModConfigs.showTime);
    }
}
