/*
 * Defines the client settings as a Forge config spec and mirrors every entry in a plain static
 * field that the rest of the mod reads and writes directly. The static block registers fifteen
 * boolean switches, four overlay positions and one bounded integer on BUILDER, and SPEC is then
 * built from it. updateFromSpec copies each spec value into its mirror. The key handler in
 * ModKeyBindings writes only the mirrors, so its toggles last until the next updateFromSpec call
 * overwrites them.
 */
package com.norritix.blockinfomod.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfigs {
    /**
     * Collects every entry defined in the static block, and must have received all of them before
     * SPEC is built from it.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue SHOW_BLOCK_INFO;
    public static final ForgeConfigSpec.BooleanValue SHOW_COORDS;
    public static final ForgeConfigSpec.BooleanValue SHOW_MINIMAP;
    public static final ForgeConfigSpec.BooleanValue SHOW_LIGHT_LEVEL;
    public static final ForgeConfigSpec.BooleanValue SHOW_WEATHER;
    public static final ForgeConfigSpec.BooleanValue SHOW_DISTANCE;
    public static final ForgeConfigSpec.BooleanValue SHOW_HIDDEN_SATURATION;
    public static final ForgeConfigSpec.BooleanValue SHOW_EXP_BAR;
    public static final ForgeConfigSpec.BooleanValue SHOW_ENTITY_INFO;
    public static final ForgeConfigSpec.BooleanValue SHOW_TIME;
    public static final ForgeConfigSpec.BooleanValue SHOW_SERVER_INFO;
    public static final ForgeConfigSpec.BooleanValue SHOW_CHUNK_INFO;
    public static final ForgeConfigSpec.BooleanValue SHOW_FACING;
    public static final ForgeConfigSpec.BooleanValue SHOW_SNEAK_FLY;
    public static final ForgeConfigSpec.BooleanValue SHOW_RECIPE_VIEWER;

    /**
     * These are filled into their mirror fields only through updateFromSpec; no key in
     * ModKeyBindings changes a position, so only the config sets them.
     */
    public static final ForgeConfigSpec.EnumValue<OverlayPosition> BLOCK_INFO_POSITION;
    public static final ForgeConfigSpec.EnumValue<OverlayPosition> COORDS_POSITION;
    public static final ForgeConfigSpec.EnumValue<OverlayPosition> LIGHT_LEVEL_POSITION;
    public static final ForgeConfigSpec.EnumValue<OverlayPosition> ENTITY_INFO_POSITION;

    /**
     * Bounded to 0 through 15 inclusive by defineInRange in the static block, with 8 as the
     * default.
     */
    public static final ForgeConfigSpec.IntValue SAFE_LIGHT_LEVEL_THRESHOLD;

    static {
        // HUD 开关
        SHOW_BLOCK_INFO = BUILDER.comment("是否显示方块信息 HUD")
                .define("showBlockInfo", true);
        SHOW_COORDS = BUILDER.comment("是否显示坐标 HUD")
                .define("showCoords", true);
        SHOW_MINIMAP = BUILDER.comment("是否显示小地图式坐标 HUD")
                .define("showMinimap", false);
        SHOW_LIGHT_LEVEL = BUILDER.comment("是否显示光照等级 HUD（防刷怪）")
                .define("showLightLevel", true);
        SHOW_WEATHER = BUILDER.comment("是否显示天气 HUD")
                .define("showWeather", true);
        SHOW_DISTANCE = BUILDER.comment("是否显示距离测量 HUD")
                .define("showDistance", false);
        SHOW_HIDDEN_SATURATION = BUILDER.comment("是否显示隐藏饱和度条（在饱食度下方）")
                .define("showHiddenSaturation", true);
        SHOW_EXP_BAR = BUILDER.comment("是否显示经验值条 HUD")
                .define("showExpBar", true);
        SHOW_ENTITY_INFO = BUILDER.comment("是否显示实体信息 HUD（血量等）")
                .define("showEntityInfo", true);
        SHOW_TIME = BUILDER.comment("是否显示时间 HUD")
                .define("showTime", true);
        SHOW_SERVER_INFO = BUILDER.comment("是否显示服务器信息 HUD（TPS、玩家数）")
                .define("showServerInfo", false);
        SHOW_CHUNK_INFO = BUILDER.comment("是否显示区块信息 HUD")
                .define("showChunkInfo", false);
        SHOW_FACING = BUILDER.comment("是否显示朝向 HUD")
                .define("showFacing", true);
        SHOW_SNEAK_FLY = BUILDER.comment("是否显示潜行飞行状态 HUD")
                .define("showSneakFly", false);
        // Both the recipe key handler and RecipeViewer check this switch, and the toggle-all key
        // leaves it unchanged.
        SHOW_RECIPE_VIEWER = BUILDER.comment("是否允许查看配方表")
                .define("showRecipeViewer", true);

        // HUD 位置
        BLOCK_INFO_POSITION = BUILDER.comment("方块信息 HUD 的位置")
                .defineEnum("blockInfoPosition", OverlayPosition.TOP_LEFT);
        COORDS_POSITION = BUILDER.comment("坐标 HUD 的位置")
                .defineEnum("coordsPosition", OverlayPosition.TOP_LEFT);
        LIGHT_LEVEL_POSITION = BUILDER.comment("光照等级 HUD 的位置")
                .defineEnum("lightLevelPosition", OverlayPosition.BOTTOM_RIGHT);
        ENTITY_INFO_POSITION = BUILDER.comment("实体信息 HUD 的位置")
                .defineEnum("entityInfoPosition", OverlayPosition.TOP_RIGHT);

        // 安全光照等级
        SAFE_LIGHT_LEVEL_THRESHOLD = BUILDER.comment("安全光照等级阈值（默认 8，怪物无法生成）")
                .defineInRange("safeLightLevelThreshold", 8, 0, 15);
    }

    /**
     * Must stay after the static block because Java runs static initializers in source order;
     * placed earlier, the spec would be built before any entry was defined.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * The mirrors start with the same defaults as the spec entries so the HUD has values before
     * updateFromSpec runs; changing a default means changing it in both places to keep them in
     * step.
     */
    public static boolean showBlockInfo = true;
    public static boolean showCoords = true;
    public static boolean showMinimap = false;
    public static boolean showLightLevel = true;
    public static boolean showWeather = true;
    public static boolean showDistance = false;
    public static boolean showHiddenSaturation = true;
    public static boolean showExpBar = true;
    public static boolean showEntityInfo = true;
    public static boolean showTime = true;
    public static boolean showServerInfo = false;
    public static boolean showChunkInfo = false;
    public static boolean showFacing = true;
    public static boolean showSneakFly = false;
    public static boolean showRecipeViewer = true;

    public static OverlayPosition blockInfoPosition = OverlayPosition.TOP_LEFT;
    public static OverlayPosition coordsPosition = OverlayPosition.TOP_LEFT;
    public static OverlayPosition lightLevelPosition = OverlayPosition.BOTTOM_RIGHT;
    public static OverlayPosition entityInfoPosition = OverlayPosition.TOP_RIGHT;

    public static int safeLightLevelThreshold = 8;

    /**
     * Copies every spec value into its mirror in one pass, discarding any in-game toggles made
     * since the last call; it reads each ConfigValue, so it belongs after Forge has loaded SPEC.
     */
    public static void updateFromSpec() {
        showBlockInfo = SHOW_BLOCK_INFO.get();
        showCoords = SHOW_COORDS.get();
        showMinimap = SHOW_MINIMAP.get();
        showLightLevel = SHOW_LIGHT_LEVEL.get();
        showWeather = SHOW_WEATHER.get();
        showDistance = SHOW_DISTANCE.get();
        showHiddenSaturation = SHOW_HIDDEN_SATURATION.get();
        showExpBar = SHOW_EXP_BAR.get();
        showEntityInfo = SHOW_ENTITY_INFO.get();
        showTime = SHOW_TIME.get();
        showServerInfo = SHOW_SERVER_INFO.get();
        showChunkInfo = SHOW_CHUNK_INFO.get();
        showFacing = SHOW_FACING.get();
        showSneakFly = SHOW_SNEAK_FLY.get();
        showRecipeViewer = SHOW_RECIPE_VIEWER.get();

        blockInfoPosition = BLOCK_INFO_POSITION.get();
        coordsPosition = COORDS_POSITION.get();
        lightLevelPosition = LIGHT_LEVEL_POSITION.get();
        entityInfoPosition = ENTITY_INFO_POSITION.get();

        safeLightLevelThreshold = SAFE_LIGHT_LEVEL_THRESHOLD.get();
    }

    /**
     * Screen anchors for the four position settings; no entry defaults to BOTTOM_LEFT or CENTER,
     * though the config accepts either.
     */
    public enum OverlayPosition {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        CENTER
    }
}
