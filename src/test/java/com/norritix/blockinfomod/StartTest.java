/*
 * Starts the mod with a client config that turns the minimap on and coordinates off. It then
 * checks the setup log lines, the ids of the five registered items in order, that status reflects
 * the config file, and that rendering works before any block is targeted.
 */
package com.norritix.blockinfomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritix.blockinfomod.item.ModItems;

import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    private static String log;

    @BeforeAll
    static void start() throws Exception {
        log = Play.start("showMinimap = true\nshowCoords = false\n");
    }

    @Test
    void startRunsTheSetupAndRegistersTheFiveItems() {
        assertTrue(log.contains("Block Info Mod initialized!"), log);
        assertTrue(log.contains("Client setup complete - All HUD overlays registered"), log);
        assertEquals(List.of("blockinfomod:ruby", "blockinfomod:sapphire", "blockinfomod:info_wand",
                        "blockinfomod:crystal_shard", "blockinfomod:energy_core"),
                Stream.of(ModItems.RUBY, ModItems.SAPPHIRE, ModItems.INFO_WAND, ModItems.CRYSTAL_SHARD, ModItems.ENERGY_CORE)
                        .map(item -> String.valueOf(ForgeRegistries.ITEMS.getKey(item.get()))).toList());
    }

    @Test
    void configFileSetsTheHudFlags() throws Exception {
        // Weather is absent from the config file, so its on state comes from the default.
        String out = Play.run("/blockinfo status");
        assertTrue(out.contains("[CHAT] §f 小地图：§b§a 开启"), out);
        assertTrue(out.contains("[CHAT] §f 坐标 HUD: §b§c 关闭"), out);
        assertTrue(out.contains("[CHAT] §f 天气信息：§b§a 开启"), out);
    }

    @Test
    void overlaysDrawBeforeTheFirstTarget() throws Exception {
        // No look action has run, so the crosshair target is still unset. An overlay that throws
        // would print [ERROR] and could stop the loop short of the time overlay.
        String out = Play.run("/blockinfo toggle distance true", "render");
        assertFalse(out.contains("[ERROR]"), out);
        assertTrue(out.contains("[OVERLAY] time"), out);
    }
}
