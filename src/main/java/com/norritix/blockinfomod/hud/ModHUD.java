/*
 * Draws ten client-side HUD panels from the local player's state, the world and the block or
 * entity under the crosshair. Each panel is an IGuiOverlay lambda, and onRegisterOverlays
 * registers them all above every other overlay when the mod-bus RegisterGuiOverlaysEvent fires. On
 * every call an overlay checks its own ModConfigs flag and whether a local player exists, and
 * returns early if either fails. It then brackets its drawing between two pose-stack calls and
 * reads any position or threshold fields from ModConfigs fresh. The overlays share only the static
 * DecimalFormat and the ModConfigs static fields, so none depends on another having run first.
 */
package com.norritix.blockinfomod.hud;

import com.norritix.blockinfomod.BlockInfoMod;
import com.norritix.blockinfomod.config.ModConfigs;
import com.mojang.blaze3d.vertex.PoseStack;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the mod event bus and only for the client distribution, so onRegisterOverlays runs
 * where a GUI exists to draw these panels.
 */
@Mod.EventBusSubscriber(modid = BlockInfoMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModHUD {
    /**
     * Shared by every overlay and always gives two decimal places, e.g. 1.5 becomes "1.50" and
     * 0.333 becomes "0.33".
     */
    private static final DecimalFormat DF = new DecimalFormat("0.00");

    // --- 核心信息覆盖 ---
    public static final IGuiOverlay BLOCK_INFO_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        // The config flag is tested before anything else, so a disabled panel costs no world
        // lookups on that frame.
        if (!ModConfigs.showBlockInfo) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // There is no local player outside a loaded world, and every later line needs one.
        if (player == null) return;

        HitResult hitResult = mc.f_91077_;
        // instanceof is false for a null hit result, and the game gives a MISS BlockHitResult when
        // nothing is targeted, so the panel is drawn only for a BLOCK hit.
        if (hitResult instanceof BlockHitResult blockHitResult && hitResult.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos pos = blockHitResult.m_82425_();
            // The state is read from the player's level at the targeted position, so the panel
            // follows whatever the crosshair hits on each frame.
            BlockState state = player.m_9236_().m_8055_(pos);
            Block block = state.m_60734_();
            // The registry key gives the namespaced ID, which stays fixed while the display name
            // on the next line can vary.
            String blockId = BuiltInRegistries.f_256975_.m_7981_(block).toString();
            String blockName = block.m_49954_().getString();
            float hardness = state.m_60800_(player.m_9236_(), pos);
            int lightEmission = state.m_60791_();
            // This is the light level at the targeted block's position, not at the player's
            // position as in LIGHT_LEVEL_OVERLAY.
            int lightLevelAtPos = player.m_9236_().m_46803_(pos);

            PoseStack poseStack = guiGraphics.m_280168_();
            poseStack.m_85836_();

            // TOP_LEFT or any unmatched position keeps (10, 10). With a 854-wide screen, TOP_RIGHT
            // gives x = 654, so the 200-wide box ends at 852.
            int x = 10, y = 10;
            if (ModConfigs.blockInfoPosition == ModConfigs.OverlayPosition.TOP_RIGHT) x = width - 200;
            else if (ModConfigs.blockInfoPosition == ModConfigs.OverlayPosition.BOTTOM_LEFT) y = height - 150;
            else if (ModConfigs.blockInfoPosition == ModConfigs.OverlayPosition.BOTTOM_RIGHT) {x = width - 200; y = height - 150;}
            poseStack.m_252880_(x, y, 0);

            // The box starts at -2 so the text drawn at offset 0 gets a 2-pixel margin inside it.
            guiGraphics.m_280509_(-2, -2, 198, 82, 0x80000000);
            guiGraphics.m_280637_(-2, -2, 200, 84, 0xFFFFFFFF);

            guiGraphics.m_280056_(mc.f_91062_, "§e§l■ 方块信息", 0, 0, 0xFFFFFF, true);
            guiGraphics.m_280056_(mc.f_91062_, "§fID: §b" + blockId, 0, 14, 0xFFFFFF, true);
            guiGraphics.m_280056_(mc.f_91062_, "§f名称：§b" + blockName, 0, 28, 0xFFFFFF, true);
            // A hardness of -1.0F is shown as "∞" instead of a number; any other value goes
            // through DF.
            guiGraphics.m_280056_(mc.f_91062_, "§f硬度：§b" + (hardness == -1.0F ? "∞" : DF.format(hardness)), 0, 42, 0xFFFFFF, true);
            guiGraphics.m_280056_(mc.f_91062_, "§f自发光：§b" + lightEmission, 0, 56, 0xFFFFFF, true);
            // This mark uses ModConfigs.safeLightLevelThreshold, as LIGHT_LEVEL_OVERLAY does.
            guiGraphics.m_280056_(mc.f_91062_, "§f光照：§b" + lightLevelAtPos + (lightLevelAtPos >= ModConfigs.safeLightLevelThreshold ? " §a✓" : " §c⚠"), 0, 70, 0xFFFFFF, true);

            // Pairs with the pose-stack call at the start of the branch. Both sit inside the if,
            // so a frame with no block hit makes neither call.
            poseStack.m_85849_();
        }
    };

    // --- 坐标与方向 ---
    public static final IGuiOverlay COORDS_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!ModConfigs.showCoords) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();

        // TOP_LEFT and any unmatched position keep (10, 100). TOP_RIGHT changes only x, so that
        // panel stays at y = 100.
        int x = 10, y = 100;
        if (ModConfigs.coordsPosition == ModConfigs.OverlayPosition.TOP_RIGHT) x = width - 150;
        else if (ModConfigs.coordsPosition == ModConfigs.OverlayPosition.BOTTOM_LEFT) y = height - 100;
        else if (ModConfigs.coordsPosition == ModConfigs.OverlayPosition.BOTTOM_RIGHT) {x = width - 150; y = height - 100;}
        poseStack.m_252880_(x, y, 0);

        // Read once per frame, so the three lines below all show the same instant.
        double posX = player.m_20185_();
        double posY = player.m_20186_();
        double posZ = player.m_20189_();
        float yaw = player.m_146908_();
        String facing = getFacing(yaw);

        guiGraphics.m_280509_(-2, -2, 148, 82, 0x80000000);
        guiGraphics.m_280637_(-2, -2, 150, 84, 0xFFFFFFFF);

        guiGraphics.m_280056_(mc.f_91062_, "§e§l■ 坐标信息", 0, 0, 0xFFFFFF, true);
        // The grey part is posX minus the value Mth.m_14107_ returns for posX. Added to the number
        // printed before it, that remainder gives back posX to two decimals.
        guiGraphics.m_280056_(mc.f_91062_, "§fX: §b" + Mth.m_14107_(posX) + " §7(+" + DF.format(posX - Mth.m_14107_(posX)) + ")", 0, 14, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§fY: §b" + Mth.m_14107_(posY) + " §7(+" + DF.format(posY - Mth.m_14107_(posY)) + ")", 0, 28, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§fZ: §b" + Mth.m_14107_(posZ) + " §7(+" + DF.format(posZ - Mth.m_14107_(posZ)) + ")", 0, 42, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§f朝向：§b" + facing, 0, 56, 0xFFFFFF, true);
        // The raw yaw is cast without normalising, so this can show values such as -100° or 450°,
        // while the facing line above uses the normalised value from getFacing.
        guiGraphics.m_280056_(mc.f_91062_, "§f角度：§b" + (int)yaw + "°", 0, 70, 0xFFFFFF, true);

        poseStack.m_85849_();
    };

    /**
     * Normalises yaw into [0, 360) and splits it into four 90-degree sectors centred on 0, 90, 180
     * and 270. For example, -100 % 360 is -100, adding 360 gives 260, and 260 returns "东 (E)"; 725
     * reduces to 5 and returns "南 (S)".
     */
    private static String getFacing(float yaw) {
        yaw = yaw % 360;
        if (yaw < 0) yaw += 360;
        if (yaw >= 315 || yaw < 45) return "南 (S)";
        if (yaw >= 45 && yaw < 135) return "西 (W)";
        if (yaw >= 135 && yaw < 225) return "北 (N)";
        if (yaw >= 225 && yaw < 315) return "东 (E)";
        // Only a NaN yaw reaches this line, because every comparison above is false for NaN.
        return "未知";
    }

    // --- 小地图 ---
    public static final IGuiOverlay MINIMAP_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!ModConfigs.showMinimap) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();

        // The minimap has no position option: its centre is always 80 pixels from the right edge
        // and 80 from the top.
        int centerX = width - 80, centerY = 80, radius = 60;

        // 绘制背景
        guiGraphics.m_280509_(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 0x90000000);
        guiGraphics.m_280637_(centerX - radius, centerY - radius, radius * 2, radius * 2, 0xFFFFFFFF);

        // 绘制中心点
        guiGraphics.m_280509_(centerX - 2, centerY - 2, centerX + 3, centerY + 3, 0xFFFFFFFF);

        // 绘制玩家朝向
        float yaw = player.m_146908_();
        // Negating yaw makes the marker turn the same way as getFacing. Yaw 0 gives sin 0 and cos
        // 1, which puts the marker 40 pixels below the centre beside the "S" label. Yaw 90 gives
        // sin(-π/2) = -1, which puts it 40 pixels left beside "W".
        double radians = Math.toRadians(-yaw);
        double arrowX = centerX + Math.sin(radians) * 40;
        double arrowY = centerY + Math.cos(radians) * 40;

        // The marker is a 7-pixel square, from (int)arrowX - 3 to (int)arrowX + 4.
        guiGraphics.m_280509_((int)arrowX - 3, (int)arrowY - 3, (int)arrowX + 4, (int)arrowY + 4, 0xFFFF0000);

        // 绘制方向标签
        guiGraphics.m_280056_(mc.f_91062_, "§cN", centerX - 4, centerY - radius + 5, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§eS", centerX - 4, centerY + radius - 12, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§aE", centerX + radius - 10, centerY - 4, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§bW", centerX - radius + 5, centerY - 4, 0xFFFFFF, true);

        // 坐标文字
        guiGraphics.m_280509_(centerX - radius, centerY + radius + 5, centerX + radius, centerY + radius + 25, 0x90000000);
        // The text starts at a fixed 25 pixels left of centre, whatever the length of the
        // coordinates.
        guiGraphics.m_280056_(mc.f_91062_, "§f" + Mth.m_14107_(player.m_20185_()) + ", " + Mth.m_14107_(player.m_20186_()) + ", " + Mth.m_14107_(player.m_20189_()), centerX - 25, centerY + radius + 10, 0xFFFFFF, true);

        poseStack.m_85849_();
    };

    // --- 光照等级 ---
    public static final IGuiOverlay LIGHT_LEVEL_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!ModConfigs.showLightLevel) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        // Samples the block position the player stands in, as WEATHER_OVERLAY does.
        BlockPos pos = BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        // Compared against the same ModConfigs threshold as the light mark in BLOCK_INFO_OVERLAY,
        // so both panels agree on what counts as safe.
        int lightLevel = player.m_9236_().m_46803_(pos);
        boolean isSafe = lightLevel >= ModConfigs.safeLightLevelThreshold;

        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();

        int x = 10, y = height - 70;
        // TOP_RIGHT and BOTTOM_RIGHT move the panel right and TOP_LEFT moves it up. Any other
        // position ends up at the bottom left, because the default and BOTTOM_LEFT set the same values.
        if (ModConfigs.lightLevelPosition == ModConfigs.OverlayPosition.TOP_LEFT) {x = 10; y = 10;}
        else if (ModConfigs.lightLevelPosition == ModConfigs.OverlayPosition.TOP_RIGHT) {x = width - 100; y = 10;}
        else if (ModConfigs.lightLevelPosition == ModConfigs.OverlayPosition.BOTTOM_LEFT) {x = 10; y = height - 70;}
        else if (ModConfigs.lightLevelPosition == ModConfigs.OverlayPosition.BOTTOM_RIGHT) {x = width - 100; y = height - 70;}
        poseStack.m_252880_(x, y, 0);

        // The background turns green when the level is at or above the threshold and red below it;
        // the light-level line uses the same choice for its text colour.
        int bgColor = isSafe ? 0x8000AA00 : 0x80AA0000;
        guiGraphics.m_280509_(-2, -2, 82, 62, bgColor);
        guiGraphics.m_280637_(-2, -2, 84, 64, 0xFFFFFFFF);

        guiGraphics.m_280056_(mc.f_91062_, "§e§l■ 光照检测", 0, 0, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§f光照：" + lightLevel, 0, 16, isSafe ? 0x00FF00 : 0xFF0000, true);
        guiGraphics.m_280056_(mc.f_91062_, isSafe ? "§a✓ 安全 (可休息)" : "§c⚠ 危险 (会刷怪)", 0, 30, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§7阈值：" + ModConfigs.safeLightLevelThreshold, 0, 44, 0xAAAAAA, true);

        poseStack.m_85849_();
    };

    // --- 天气信息 ---
    public static final IGuiOverlay WEATHER_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!ModConfigs.showWeather) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        Level level = player.m_9236_();
        boolean isRaining = level.m_46471_();
        boolean isThundering = level.m_46470_();

        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();

        // The weather panel has no position option and is always 150 pixels above the bottom-left
        // corner.
        int x = 10, y = height - 150;
        poseStack.m_252880_(x, y, 0);

        guiGraphics.m_280509_(-2, -2, 152, 92, 0x80000000);
        guiGraphics.m_280637_(-2, -2, 154, 94, 0xFFFFFFFF);

        guiGraphics.m_280056_(mc.f_91062_, "§e§l■ 天气信息", 0, 0, 0xFFFFFF, true);
        
        // Thunder is tested first, so a storm that is also raining shows as a thunderstorm.
        if (isThundering) guiGraphics.m_280056_(mc.f_91062_, "§f天气：§b⛈️ 雷暴", 0, 16, 0xFFFFFF, true);
        else if (isRaining) guiGraphics.m_280056_(mc.f_91062_, "§f天气：§b🌧️ 下雨", 0, 16, 0xFFFFFF, true);
        else guiGraphics.m_280056_(mc.f_91062_, "§f天气：§b☀️ 晴朗", 0, 16, 0xFFFFFF, true);

        // 生物群系
        BlockPos pos = BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        Biome biome = level.m_204166_(pos).m_203334_();
        ResourceLocation biomeKey = level.m_9598_().m_175515_(Registries.f_256952_).m_7981_(biome);
        // Falls back to "unknown" when the level's biome registry has no key for this biome.
        String biomeName = biomeKey != null ? biomeKey.m_135815_() : "unknown";
        
        guiGraphics.m_280056_(mc.f_91062_, "§f群系：§b" + biomeName, 0, 32, 0xFFFFFF, true);
        // The biome's temperature value goes through DF, e.g. 0.8 shows as "0.80".
        guiGraphics.m_280056_(mc.f_91062_, "§f温度：§b" + DF.format(biome.m_47554_()), 0, 48, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§f降水：§b" + (biome.m_264473_() ? "是" : "否"), 0, 64, 0xFFFFFF, true);

        poseStack.m_85849_();
    };

    // --- 距离测量 ---
    public static final IGuiOverlay DISTANCE_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!ModConfigs.showDistance) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        HitResult hitResult = mc.f_91077_;
        // The panel is drawn only when the crosshair is on a block; with no hit or any other hit
        // type this overlay draws nothing.
        if (hitResult != null && hitResult.m_6662_() == HitResult.Type.BLOCK) {
            BlockHitResult blockHitResult = (BlockHitResult) hitResult;
            BlockPos targetPos = blockHitResult.m_82425_();
            // The distance is measured from the player's position to a point built from the target
            // block position. It is shown through DF, so a value such as 3.7 reads "3.70".
            double distance = player.m_20182_().m_82554_(Vec3.m_82512_(targetPos));

            PoseStack poseStack = guiGraphics.m_280168_();
            poseStack.m_85836_();

            // The panel is about 140 pixels wide, so starting it 70 left of the screen's centre
            // centres it horizontally, 60 pixels below the middle.
            int x = width / 2 - 70, y = height / 2 + 60;
            poseStack.m_252880_(x, y, 0);

            guiGraphics.m_280509_(-2, -2, 138, 72, 0x80000000);
            guiGraphics.m_280637_(-2, -2, 140, 74, 0xFFFFFFFF);

            guiGraphics.m_280056_(mc.f_91062_, "§e§l■ 距离测量", 0, 0, 0xFFFFFF, true);
            guiGraphics.m_280056_(mc.f_91062_, "§f距离：§b" + DF.format(distance) + " 格", 0, 16, 0xFFFFFF, true);
            guiGraphics.m_280056_(mc.f_91062_, "§fX: §b" + targetPos.m_123341_(), 0, 32, 0xFFFFFF, true);
            guiGraphics.m_280056_(mc.f_91062_, "§fY: §b" + targetPos.m_123342_(), 0, 48, 0xFFFFFF, true);
            guiGraphics.m_280056_(mc.f_91062_, "§fZ: §b" + targetPos.m_123343_(), 0, 64, 0xFFFFFF, true);

            poseStack.m_85849_();
        }
    };

    // --- 隐藏饱和度 ---
    public static final IGuiOverlay HIDDEN_SATURATION_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!ModConfigs.showHiddenSaturation) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();

        // The bar starts 91 pixels right of the screen's centre and 39 above the bottom edge.
        int x = width / 2 + 91;
        int y = height - 39;

        FoodData foodData = player.m_36324_();
        float saturation = foodData.m_38722_();

        // 绘制隐藏饱和度条 (在饥饿值右边)
        int saturationWidth = (int)(90 * (saturation / 20.0F));

        // 背景
        guiGraphics.m_280509_(x - 1, y - 1, x + 92, y + 9, 0x60000000);
        // 隐藏饱和度 (深黄色)
        guiGraphics.m_280509_(x, y, x + saturationWidth, y + 7, 0xFFDDAA00);
        // 饱和度层 (浅黄色)
        guiGraphics.m_280509_(x, y, x + saturationWidth, y + 3, 0xFFFFDD00);

        guiGraphics.m_280637_(x - 1, y - 1, 92, 9, 0xFFFFFFFF);

        poseStack.m_85849_();
    };

    // --- 经验条 ---
    public static final IGuiOverlay EXP_BAR_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!ModConfigs.showExpBar) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();

        int x = width / 2 - 91;
        // Starts 91 pixels left of centre so the 182-pixel bar is centred on the screen.
        int y = height - 52;  // 在快捷栏上方

        float progress = player.f_36080_;
        int level = player.f_36078_;
        // The fill is 182 times the progress value, e.g. 0.5 gives 91 pixels, and the label shows
        // (int)(0.5 * 100) = 50%.
        int barWidth = (int)(182 * progress);

        // 经验条背景
        guiGraphics.m_280509_(x - 1, y - 1, x + 184, y + 11, 0x60000000);
        // 经验条填充 (绿色)
        guiGraphics.m_280509_(x, y, x + barWidth, y + 9, 0xFF00AA00);
        // 高亮
        guiGraphics.m_280509_(x, y, x + barWidth, y + 4, 0xFF00FF00);
        // 边框
        guiGraphics.m_280637_(x - 1, y - 1, 184, 11, 0xFFFFFFFF);

        // 等级文字
        guiGraphics.m_280056_(mc.f_91062_, "§b§lLv." + level + " §7(" + (int)(progress * 100) + "%)", x + 5, y + 2, 0xFFFFFF, true);

        poseStack.m_85849_();
    };

    // --- 实体信息 ---
    public static final IGuiOverlay ENTITY_INFO_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!ModConfigs.showEntityInfo) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        HitResult hitResult = mc.f_91077_;
        // Only entity hits enter this branch, so looking at a block or at nothing draws no entity
        // panel.
        if (hitResult instanceof EntityHitResult entityHitResult) {
            Entity entity = entityHitResult.m_82443_();

            PoseStack poseStack = guiGraphics.m_280168_();
            poseStack.m_85836_();

            // TOP_LEFT and any unmatched position use (10, 250), not the top edge; only TOP_RIGHT
            // moves this panel to y = 10.
            int x = 10, y = 250;
            if (ModConfigs.entityInfoPosition == ModConfigs.OverlayPosition.TOP_RIGHT) {x = width - 200; y = 10;}
            else if (ModConfigs.entityInfoPosition == ModConfigs.OverlayPosition.BOTTOM_LEFT) {x = 10; y = height - 100;}
            else if (ModConfigs.entityInfoPosition == ModConfigs.OverlayPosition.BOTTOM_RIGHT) {x = width - 200; y = height - 100;}
            poseStack.m_252880_(x, y, 0);

            String entityName = entity.m_7755_().getString();
            String entityId = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_()).toString();

            guiGraphics.m_280509_(-2, -2, 198, 72, 0x80000000);
            guiGraphics.m_280637_(-2, -2, 200, 74, 0xFFFFFFFF);

            guiGraphics.m_280056_(mc.f_91062_, "§e§l■ 实体信息", 0, 0, 0xFFFFFF, true);
            guiGraphics.m_280056_(mc.f_91062_, "§f名称：§b" + entityName, 0, 16, 0xFFFFFF, true);
            guiGraphics.m_280056_(mc.f_91062_, "§fID: §b" + entityId, 0, 30, 0xFFFFFF, true);
            guiGraphics.m_280056_(mc.f_91062_, "§f距离：§b" + DF.format(player.m_20182_().m_82554_(entity.m_20182_())) + " 格", 0, 44, 0xFFFFFF, true);

            if (entity instanceof LivingEntity living) {
                float health = living.m_21223_();
                float maxHealth = living.m_21233_();
                // With health 15 of 20 the bar is (int)(180 * 0.75) = 135 wide and green, since 15
                // > 10. Health 6 is over 5 and gives orange; health 4 is not over 5 and gives red.
                int healthWidth = (int)(180 * (health / maxHealth));
                int healthColor = health > maxHealth * 0.5 ? 0xFF00FF00 : health > maxHealth * 0.25 ? 0xFFFFAA00 : 0xFFFF0000;

                guiGraphics.m_280509_(0, 58, healthWidth, 68, healthColor);
                // Drawn at the same y as the bar, so the health text overlays the coloured fill.
                guiGraphics.m_280056_(mc.f_91062_, "§f血量：§b" + (int)health + "/" + (int)maxHealth, 0, 58, 0xFFFFFF, true);
            }

            poseStack.m_85849_();
        }
    };

    // --- 时间信息 ---
    public static final IGuiOverlay TIME_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!ModConfigs.showTime) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();

        // The time panel has a fixed position 150 pixels from the right edge and 100 from the top,
        // with no config option.
        poseStack.m_252880_(width - 150, 100, 0);

        long worldTime = player.m_9236_().m_46468_();
        // For worldTime 30000, dayTime is 6000 and day is 1, and the panel shows that as day 2
        // through day + 1.
        long dayTime = worldTime % 24000L;
        long day = worldTime / 24000L;

        // 转换为24小时制
        int hour = (int)((dayTime + 6000) % 24000 / 1000);
        // The remainder within each 1000-tick hour is divided by 16.666, giving about 60 minutes
        // per hour. For 500 this gives 30, and the maximum of 999 gives 59.
        int minute = (int)((dayTime + 6000) % 1000 / 16.666);

        String timeOfDay;
        // Hours 0–5, 6–11, 12–17 and 18–23 map to the four labels, tested in rising order.
        if (hour < 6) timeOfDay = "§9🌙 深夜";
        else if (hour < 12) timeOfDay = "§e☀️ 上午";
        else if (hour < 18) timeOfDay = "§6🌅 下午";
        else timeOfDay = "§9🌙 夜晚";

        guiGraphics.m_280509_(-2, -2, 148, 82, 0x80000000);
        guiGraphics.m_280637_(-2, -2, 150, 84, 0xFFFFFFFF);

        guiGraphics.m_280056_(mc.f_91062_, "§e§l■ 时间信息", 0, 0, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§f时间：§b" + String.format("%02d:%02d", hour, minute), 0, 16, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, timeOfDay, 0, 32, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§f天数：§b第 " + (day + 1) + " 天", 0, 48, 0xFFFFFF, true);
        guiGraphics.m_280056_(mc.f_91062_, "§f游戏刻：§b" + dayTime, 0, 64, 0xFFFFFF, true);

        poseStack.m_85849_();
    };

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        // Each overlay is registered under its own ID here, and each one checks its ModConfigs
        // flag on every frame, so changing a flag takes effect without registering again.
        event.registerAboveAll("block_info", BLOCK_INFO_OVERLAY);
        event.registerAboveAll("coords", COORDS_OVERLAY);
        event.registerAboveAll("minimap", MINIMAP_OVERLAY);
        event.registerAboveAll("light_level", LIGHT_LEVEL_OVERLAY);
        event.registerAboveAll("weather", WEATHER_OVERLAY);
        event.registerAboveAll("distance", DISTANCE_OVERLAY);
        event.registerAboveAll("hidden_saturation", HIDDEN_SATURATION_OVERLAY);
        event.registerAboveAll("exp_bar", EXP_BAR_OVERLAY);
        event.registerAboveAll("entity_info", ENTITY_INFO_OVERLAY);
        event.registerAboveAll("time", TIME_OVERLAY);
    }
}
