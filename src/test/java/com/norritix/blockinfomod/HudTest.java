/*
 * Checks what each HUD overlay draws by playing actions through Play, rendering one frame and
 * matching exact [GUI] lines for one overlay: positions, colours and text. The launcher starts
 * once per class, with a light threshold of 10 and the light panel at the top left. World, player
 * and flag state carries over between tests.
 */
package com.norritix.blockinfomod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The ten overlays, drawn by the launcher's render action on a 427x240 GUI. */
class HudTest {
    @BeforeAll
    static void start() throws Exception {
        // With a threshold of 10, light 9 is the highest dangerous level, and TOP_LEFT puts the
        // light panel's outline at 8,8.
        Play.start("safeLightLevelThreshold = 10\nlightLevelPosition = \"TOP_LEFT\"\n");
    }

    /** Plays the actions, renders, and returns what one overlay drew. */
    private static String draw(String overlay, String... actions) throws Exception {
        String out = Play.run(Stream.concat(Arrays.stream(actions), Stream.of("render")).toArray(String[]::new));
        // The trailing newline keeps one id from matching a longer one. A missing id leaves from
        // at -1, so substring throws and the test fails.
        int from = out.indexOf("[OVERLAY] " + overlay + "\n");
        // Searching from from + 1 skips this overlay's own header. With no later overlay, to is -1
        // and the slice runs to the end of the output.
        int to = out.indexOf("[OVERLAY]", from + 1);
        return out.substring(from, to < 0 ? out.length() : to);
    }

    private static void assertDrawn(String drawn, String... lines) {
        for (String line : lines) assertTrue(drawn.contains("[GUI] " + line + "\n"), drawn);
    }

    @Test
    void blockInfoShowsTheTargetedBlock() throws Exception {
        String bedrock = draw("block_info", "block 3 64 0 minecraft:bedrock -1 0", "light 3 64 0 9", "look 3 64 0");
        assertDrawn(bedrock, "text 10,24 #FFFFFF §fID: §bminecraft:bedrock", "text 10,38 #FFFFFF §f名称：§bblock.minecraft.bedrock",
                "text 10,52 #FFFFFF §f硬度：§b∞", "text 10,66 #FFFFFF §f自发光：§b0", "text 10,80 #FFFFFF §f光照：§b9 §c⚠");
        // Same position, so the earlier look still targets this block. Light 10 equals the
        // threshold and counts as safe.
        String glowstone = draw("block_info", "block 3 64 0 minecraft:glowstone 0.3 15", "light 3 64 0 10");
        assertDrawn(glowstone, "text 10,52 #FFFFFF §f硬度：§b0.30", "text 10,66 #FFFFFF §f自发光：§b15", "text 10,80 #FFFFFF §f光照：§b10 §a✓");
        assertFalse(draw("block_info", "look none").contains("[GUI]"));
    }

    @Test
    void coordsShowPositionAndFacing() throws Exception {
        // Coordinates are floored, and the fraction above the block is shown in brackets: 10.5
        // gives 10 and +0.50, and -3.25 gives -4 and +0.75.
        assertDrawn(draw("coords", "player 10.5 64 -3.25 90"), "text 10,114 #FFFFFF §fX: §b10 §7(+0.50)",
                "text 10,142 #FFFFFF §fZ: §b-4 §7(+0.75)", "text 10,156 #FFFFFF §f朝向：§b西 (W)", "text 10,170 #FFFFFF §f角度：§b90°");
    }

    @Test
    void minimapMarksTheFacing() throws Exception {
        assertDrawn(draw("minimap", "/blockinfo toggle minimap true", "player 0 64 0 0"),
                "fill 344,117 351,124 #FFFF0000", "text 322,150 #FFFFFF §f0, 64, 0");
    }

    @Test
    void lightLevelIsSafeFromTheThreshold() throws Exception {
        assertDrawn(draw("light_level", "player 0.5 64 0.5 0", "light 0 64 0 9"),
                "fill 8,8 92,72 #80AA0000", "text 10,26 #FF0000 §f光照：9", "text 10,40 #FFFFFF §c⚠ 危险 (会刷怪)", "text 10,54 #AAAAAA §7阈值：10");
        // The player stays at 0.5, 64, 0.5 from the previous call, which is inside block 0, 64, 0.
        assertDrawn(draw("light_level", "light 0 64 0 10"),
                "fill 8,8 92,72 #8000AA00", "text 10,26 #00FF00 §f光照：10", "text 10,40 #FFFFFF §a✓ 安全 (可休息)");
    }

    @Test
    void weatherShowsSkyAndBiome() throws Exception {
        assertDrawn(draw("weather", "weather rain", "biome minecraft:desert 2.0 false"), "text 10,106 #FFFFFF §f天气：§b🌧️ 下雨",
                "text 10,122 #FFFFFF §f群系：§bdesert", "text 10,138 #FFFFFF §f温度：§b2.00", "text 10,154 #FFFFFF §f降水：§b否");
        // The desert biome set in the previous call stays, so only the sky label changes.
        assertDrawn(draw("weather", "weather thunder"), "text 10,106 #FFFFFF §f天气：§b⛈️ 雷暴");
    }

    @Test
    void distanceMeasuresToTheTargetedBlock() throws Exception {
        // 5.72 matches the distance from 0, 64, 0 to the centre of block 3, 64, 4: sqrt(3.5² +
        // 0.5² + 4.5²) = sqrt(32.75).
        assertDrawn(draw("distance", "/blockinfo toggle distance true", "player 0 64 0 0", "look 3 64 4"),
                "text 143,196 #FFFFFF §f距离：§b5.72 格", "text 143,212 #FFFFFF §fX: §b3", "text 143,244 #FFFFFF §fZ: §b4");
    }

    @Test
    void hiddenSaturationBarIsProportional() throws Exception {
        assertDrawn(draw("hidden_saturation", "food 10"), "fill 304,201 349,208 #FFDDAA00");
    }

    @Test
    void expBarShowsProgressAndLevel() throws Exception {
        assertDrawn(draw("exp_bar", "xp 7 0.5"), "fill 122,188 213,197 #FF00AA00", "text 127,190 #FFFFFF §b§lLv.7 §7(50%)");
    }

    @Test
    void entityInfoColoursTheHealthBar() throws Exception {
        // Health 8/20 is 0.4, which gives an orange bar 72 wide, that is 0.4 of 180. The zombie at
        // 2, 64, 0 is 2.00 from the player at the origin.
        assertDrawn(draw("entity_info", "player 0 64 0 0", "entity minecraft:zombie 8 20 2 64 0", "look entity"),
                "text 227,26 #FFFFFF §f名称：§bentity.minecraft.zombie", "text 227,40 #FFFFFF §fID: §bminecraft:zombie",
                "text 227,54 #FFFFFF §f距离：§b2.00 格", "fill 227,68 299,78 #FFFFAA00", "text 227,68 #FFFFFF §f血量：§b8/20");
        // 5/20 is 0.25, which turns the bar red and makes it 45 wide, that is 0.25 of 180.
        assertDrawn(draw("entity_info", "entity minecraft:zombie 5 20 2 64 0", "look entity"), "fill 227,68 272,78 #FFFF0000");
    }

    @Test
    void timeShowsClockAndDay() throws Exception {
        // 30500 ticks is day 2 plus 6500 ticks. At 1000 ticks an hour counted from 06:00, that
        // reads 12:30.
        assertDrawn(draw("time", "time 30500"), "text 277,116 #FFFFFF §f时间：§b12:30", "text 277,132 #FFFFFF §6🌅 下午",
                "text 277,148 #FFFFFF §f天数：§b第 2 天", "text 277,164 #FFFFFF §f游戏刻：§b6500");
    }

    @Test
    void flagTurnedOffDrawsNothing() throws Exception {
        assertFalse(draw("time", "/blockinfo toggle time false").contains("[GUI]"));
        // Turns the flag back on, since timeShowsClockAndDay in this class renders the time
        // overlay.
        Play.run("/blockinfo toggle time true");
    }

    @Test
    void positionSettingMovesThePanel() throws Exception {
        assertDrawn(draw("light_level"), "outline 8,8 84x64 #FFFFFFFF", "text 10,10 #FFFFFF §e§l■ 光照检测");
    }
}
