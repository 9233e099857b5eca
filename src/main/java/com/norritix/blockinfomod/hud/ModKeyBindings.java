/*
 * Binds thirteen keys for the HUD and turns their presses into changes of the ModConfigs mirror
 * fields, each followed by a chat confirmation. The outer class registers the mappings on the mod
 * bus during RegisterKeyMappingsEvent. The nested ClientTickHandler, on the Forge bus, checks them
 * at the start of each client tick once mc.f_91074_ is non-null. Each key is handled by a loop
 * whose body repeats for as long as m_90859_ keeps returning true. The two recipe keys hand off to
 * RecipeViewer instead of flipping a flag.
 */
package com.norritix.blockinfomod.hud;

import com.norritix.blockinfomod.BlockInfoMod;
import com.norritix.blockinfomod.config.ModConfigs;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = BlockInfoMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeyBindings {
    /**
     * One category string shared by all thirteen mappings, so they are grouped together.
     */
    public static final String KEY_CATEGORY = "key.category.blockinfomod";

    /**
     * Default keys are F1, F2, F10, F4 to F9, 0, R, H and T; players can rebind them, so the
     * confirmation messages below name no keys, although RecipeViewer's hint text still mentions
     * R.
     */
    public static final KeyMapping KEY_TOGGLE_BLOCK_INFO = new KeyMapping("key.blockinfomod.toggle_block_info", GLFW.GLFW_KEY_F1, KEY_CATEGORY);
    public static final KeyMapping KEY_TOGGLE_EXP_BAR = new KeyMapping("key.blockinfomod.toggle_exp_bar", GLFW.GLFW_KEY_F2, KEY_CATEGORY);
    public static final KeyMapping KEY_SHOW_RECIPES = new KeyMapping("key.blockinfomod.show_recipes", GLFW.GLFW_KEY_F10, KEY_CATEGORY);
    public static final KeyMapping KEY_TOGGLE_HIDDEN_SATURATION = new KeyMapping("key.blockinfomod.toggle_hidden_saturation", GLFW.GLFW_KEY_F4, KEY_CATEGORY);
    public static final KeyMapping KEY_TOGGLE_COORDS = new KeyMapping("key.blockinfomod.toggle_coords", GLFW.GLFW_KEY_F5, KEY_CATEGORY);
    public static final KeyMapping KEY_TOGGLE_MINIMAP = new KeyMapping("key.blockinfomod.toggle_minimap", GLFW.GLFW_KEY_F6, KEY_CATEGORY);
    public static final KeyMapping KEY_TOGGLE_LIGHT_LEVEL = new KeyMapping("key.blockinfomod.toggle_light_level", GLFW.GLFW_KEY_F7, KEY_CATEGORY);
    public static final KeyMapping KEY_TOGGLE_WEATHER = new KeyMapping("key.blockinfomod.toggle_weather", GLFW.GLFW_KEY_F8, KEY_CATEGORY);
    public static final KeyMapping KEY_TOGGLE_DISTANCE = new KeyMapping("key.blockinfomod.toggle_distance", GLFW.GLFW_KEY_F9, KEY_CATEGORY);
    public static final KeyMapping KEY_TOGGLE_ALL = new KeyMapping("key.blockinfomod.toggle_all", GLFW.GLFW_KEY_0, KEY_CATEGORY);
    public static final KeyMapping KEY_SHOW_ITEM_RECIPE = new KeyMapping("key.blockinfomod.show_item_recipe", GLFW.GLFW_KEY_R, KEY_CATEGORY);
    public static final KeyMapping KEY_TOGGLE_ENTITY_INFO = new KeyMapping("key.blockinfomod.toggle_entity_info", GLFW.GLFW_KEY_H, KEY_CATEGORY);
    public static final KeyMapping KEY_TOGGLE_TIME = new KeyMapping("key.blockinfomod.toggle_time", GLFW.GLFW_KEY_T, KEY_CATEGORY);

    /**
     * Registers all thirteen mappings; a new mapping has to be added both as a field above and as
     * a call here.
     */
    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(KEY_TOGGLE_BLOCK_INFO);
        event.register(KEY_TOGGLE_EXP_BAR);
        event.register(KEY_SHOW_RECIPES);
        event.register(KEY_TOGGLE_HIDDEN_SATURATION);
        event.register(KEY_TOGGLE_COORDS);
        event.register(KEY_TOGGLE_MINIMAP);
        event.register(KEY_TOGGLE_LIGHT_LEVEL);
        event.register(KEY_TOGGLE_WEATHER);
        event.register(KEY_TOGGLE_DISTANCE);
        event.register(KEY_TOGGLE_ALL);
        event.register(KEY_SHOW_ITEM_RECIPE);
        event.register(KEY_TOGGLE_ENTITY_INFO);
        event.register(KEY_TOGGLE_TIME);
    }

    @Mod.EventBusSubscriber(modid = BlockInfoMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientTickHandler {
        /**
         * Tracks only the last toggle-all press, not the actual switches: after hiding everything
         * and turning coordinates back on with their own key, the next toggle-all press shows
         * everything rather than hiding coordinates.
         */
        private static boolean allHidden = false;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // ClientTickEvent fires for both START and END; reacting only to START handles the
            // keys once per tick.
            if (event.phase != TickEvent.Phase.START) return;
            Minecraft mc = mc();
            // Skips key handling while mc.f_91074_ is null, which also keeps send from being
            // reached, since send uses that field without its own check.
            if (mc.f_91074_ == null) return;

            while (KEY_TOGGLE_BLOCK_INFO.m_90859_()) {
                ModConfigs.showBlockInfo = !ModConfigs.showBlockInfo;
                send("方块信息：" + status(ModConfigs.showBlockInfo));
            }
            while (KEY_TOGGLE_EXP_BAR.m_90859_()) {
                ModConfigs.showExpBar = !ModConfigs.showExpBar;
                send("经验值条：" + status(ModConfigs.showExpBar));
            }
            // Checks showRecipeViewer here as well as inside RecipeViewer, so a disabled viewer
            // gets the same red notice either way; this key never changes the flag.
            while (KEY_SHOW_RECIPES.m_90859_()) {
                if (ModConfigs.showRecipeViewer) {
                    RecipeViewer.showAllRecipes();
                } else {
                    send("§c 配方表查看已禁用");
                }
            }
            while (KEY_TOGGLE_HIDDEN_SATURATION.m_90859_()) {
                ModConfigs.showHiddenSaturation = !ModConfigs.showHiddenSaturation;
                send("隐藏饱和度：" + status(ModConfigs.showHiddenSaturation));
            }
            while (KEY_TOGGLE_COORDS.m_90859_()) {
                ModConfigs.showCoords = !ModConfigs.showCoords;
                send("坐标 HUD：" + status(ModConfigs.showCoords));
            }
            while (KEY_TOGGLE_MINIMAP.m_90859_()) {
                ModConfigs.showMinimap = !ModConfigs.showMinimap;
                send("小地图：" + status(ModConfigs.showMinimap));
            }
            while (KEY_TOGGLE_LIGHT_LEVEL.m_90859_()) {
                ModConfigs.showLightLevel = !ModConfigs.showLightLevel;
                send("光照检测：" + status(ModConfigs.showLightLevel));
            }
            while (KEY_TOGGLE_WEATHER.m_90859_()) {
                ModConfigs.showWeather = !ModConfigs.showWeather;
                send("天气信息：" + status(ModConfigs.showWeather));
            }
            while (KEY_TOGGLE_DISTANCE.m_90859_()) {
                ModConfigs.showDistance = !ModConfigs.showDistance;
                send("距离测量：" + status(ModConfigs.showDistance));
            }
            while (KEY_TOGGLE_ENTITY_INFO.m_90859_()) {
                ModConfigs.showEntityInfo = !ModConfigs.showEntityInfo;
                send("实体信息：" + status(ModConfigs.showEntityInfo));
            }
            while (KEY_TOGGLE_TIME.m_90859_()) {
                ModConfigs.showTime = !ModConfigs.showTime;
                send("时间显示：" + status(ModConfigs.showTime));
            }
            // Handled after the single toggles, so when both are pressed in the same tick the
            // toggle-all state wins. It writes one state to ten switches, while showRecipeViewer,
            // showServerInfo, showChunkInfo, showFacing and showSneakFly keep their values. On the
            // first press allHidden becomes true and state false, so the message reports off.
            while (KEY_TOGGLE_ALL.m_90859_()) {
                allHidden = !allHidden;
                boolean state = !allHidden;
                ModConfigs.showBlockInfo = state;
                ModConfigs.showCoords = state;
                ModConfigs.showMinimap = state;
                ModConfigs.showLightLevel = state;
                ModConfigs.showWeather = state;
                ModConfigs.showDistance = state;
                ModConfigs.showHiddenSaturation = state;
                ModConfigs.showExpBar = state;
                ModConfigs.showEntityInfo = state;
                ModConfigs.showTime = state;
                send("所有 HUD：" + status(state));
            }
            // Takes the stack from m_21205_, or the one from m_21206_ when the first satisfies
            // m_41619_; if both do, RecipeViewer answers with its hold-an-item notice.
            while (KEY_SHOW_ITEM_RECIPE.m_90859_()) {
                ItemStack held = mc.f_91074_.m_21205_();
                if (held.m_41619_()) held = mc.f_91074_.m_21206_();
                RecipeViewer.showRecipeFor(held);
            }
        }

        /**
         * Prefixes every confirmation with a yellow [BlockInfo] tag using Minecraft's § colour
         * codes; callers must already have passed the null check in onClientTick.
         */
        private static void send(String text) {
            mc().f_91074_.m_213846_(Component.m_237113_("§e[BlockInfo] " + text));
        }

        /**
         * Green text for on and red for off, appended after the feature label.
         */
        private static String status(boolean enabled) {
            return enabled ? "§a开启" : "§c关闭";
        }

        private static Minecraft mc() {
            return Minecraft.m_91087_();
        }
    }
}
