/*
 * Defines a ForgeConfigSpec of four boolean switches, two HUD coordinates and an overlay corner,
 * and mirrors each one into a public static field that other code can read directly. The statics
 * start with the same defaults as the spec, so readers see sensible values before any load. onLoad
 * overwrites them from the spec when a config event for SPEC arrives.
 */
package com.norritix.blockinfomod.config;

import com.norritix.blockinfomod.BlockInfoMod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * 模组配置 - 控制各项功能开关
 */
public class ModConfig {

    /**
     * Static initializers run top to bottom, so every define below must appear before SPEC is
     * built; an entry declared after that line would not be part of the spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // 方块信息 HUD 开关
    private static final ForgeConfigSpec.BooleanValue SHOW_BLOCK_INFO = BUILDER
            .comment("是否显示方块信息 HUD")
            .define("showBlockInfo", true);

    // 额外状态条开关
    private static final ForgeConfigSpec.BooleanValue SHOW_EXTRA_BAR = BUILDER
            .comment("是否显示额外状态条 HUD")
            .define("showExtraBar", true);

    // 配方表查看开关
    private static final ForgeConfigSpec.BooleanValue SHOW_RECIPE_VIEWER = BUILDER
            .comment("是否允许查看配方表")
            .define("showRecipeViewer", true);

    // 隐藏饱和度条开关
    private static final ForgeConfigSpec.BooleanValue SHOW_HIDDEN_SATURATION = BUILDER
            .comment("是否显示隐藏饱和度条（在饱食度下方）")
            .define("showHiddenSaturation", true);

    // 方块信息 HUD 位置
    private static final ForgeConfigSpec.IntValue BLOCK_INFO_X = BUILDER
            .comment("方块信息 HUD 的 X 坐标")
            .defineInRange("blockInfoX", 10, 0, 10000);

    /**
     * Both coordinates are limited to 0–10000 with a default of 10, so a file value outside that
     * range fails the spec's check.
     */
    private static final ForgeConfigSpec.IntValue BLOCK_INFO_Y = BUILDER
            .comment("方块信息 HUD 的 Y 坐标")
            .defineInRange("blockInfoY", 10, 0, 10000);

    private static final ForgeConfigSpec.EnumValue<OverlayPosition> BLOCK_INFO_POSITION = BUILDER
            .comment("方块信息 HUD 的位置")
            .defineEnum("blockInfoPosition", OverlayPosition.TOP_LEFT);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    // 静态变量供其他类访问
    public static boolean showBlockInfo = true;
    /**
     * Each default here matches the one passed to define, so the values agree whether or not a
     * load has happened yet.
     */
    public static boolean showExtraBar = true;
    public static boolean showRecipeViewer = true;
    public static boolean showHiddenSaturation = true;
    public static int blockInfoX = 10;
    public static int blockInfoY = 10;
    public static OverlayPosition blockInfoPosition = OverlayPosition.TOP_LEFT;

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        // The parameter is the base ModConfigEvent, so loading and reloading both arrive here, and
        // the reference check ignores events for other specs. The coordinates and position are
        // copied but left out of the log line.
        if (event.getConfig().getSpec() == SPEC) {
            showBlockInfo = SHOW_BLOCK_INFO.get();
            showExtraBar = SHOW_EXTRA_BAR.get();
            showRecipeViewer = SHOW_RECIPE_VIEWER.get();
            showHiddenSaturation = SHOW_HIDDEN_SATURATION.get();
            blockInfoX = BLOCK_INFO_X.get();
            blockInfoY = BLOCK_INFO_Y.get();
            blockInfoPosition = BLOCK_INFO_POSITION.get();

            BlockInfoMod.LOGGER.info("Config loaded: blockInfo={}, extraBar={}, recipeViewer={}, hiddenSaturation={}",
                    showBlockInfo, showExtraBar, showRecipeViewer, showHiddenSaturation);
        }
    }

    /**
     * HUD 位置枚举
     */
    public enum OverlayPosition {
        /**
         * defineEnum stores the chosen constant by name, so renaming a constant leaves existing
         * files holding a value the spec no longer knows.
         */
        TOP_LEFT, // 左上
        TOP_RIGHT, // 右上
        BOTTOM_LEFT, // 左下
        BOTTOM_RIGHT // 右下
    }
}
