/*
 * Registers the /blockinfo command tree with Brigadier. The root carries a requires predicate on
 * the source. Below it, "toggle" holds eleven feature literals, each followed by a bool argument
 * "enabled" whose handler calls toggleConfig with a display name and a setter lambda for one
 * ModConfigs static field. "status" reads the same eleven fields and renders each one through
 * status(). Because toggleConfig never knows which field it writes, adding a feature needs a new
 * literal here, a status line and the field itself.
 */
package com.norritix.blockinfomod.command;

import com.norritix.blockinfomod.config.ModConfigs;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * 注册 /blockinfo 开关与状态指令
 */
public class ModCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only the "enabled" argument nodes and "status" have executes, so "/blockinfo toggle
        // coords" without a value is incomplete and never reaches toggleConfig. The requires
        // predicate sits on the root, so it gates both subcommands at once. Each call sets the
        // flag rather than flipping it: running "/blockinfo toggle minimap false" twice leaves
        // showMinimap false.
        dispatcher.register(Commands.m_82127_("blockinfo")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("toggle")
                        .then(Commands.m_82127_("blockInfo")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> toggleConfig(ctx, "方块信息", v -> ModConfigs.showBlockInfo = v))))
                        .then(Commands.m_82127_("expBar")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> toggleConfig(ctx, "经验值条", v -> ModConfigs.showExpBar = v))))
                        .then(Commands.m_82127_("recipeViewer")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> toggleConfig(ctx, "配方表查看", v -> ModConfigs.showRecipeViewer = v))))
                        .then(Commands.m_82127_("hiddenSaturation")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> toggleConfig(ctx, "隐藏饱和度", v -> ModConfigs.showHiddenSaturation = v))))
                        .then(Commands.m_82127_("coords")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> toggleConfig(ctx, "坐标 HUD", v -> ModConfigs.showCoords = v))))
                        .then(Commands.m_82127_("minimap")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> toggleConfig(ctx, "小地图", v -> ModConfigs.showMinimap = v))))
                        .then(Commands.m_82127_("lightLevel")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> toggleConfig(ctx, "光照检测", v -> ModConfigs.showLightLevel = v))))
                        .then(Commands.m_82127_("weather")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> toggleConfig(ctx, "天气信息", v -> ModConfigs.showWeather = v))))
                        .then(Commands.m_82127_("distance")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> toggleConfig(ctx, "距离测量", v -> ModConfigs.showDistance = v))))
                        .then(Commands.m_82127_("entityInfo")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> toggleConfig(ctx, "实体信息", v -> ModConfigs.showEntityInfo = v))))
                        .then(Commands.m_82127_("time")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> toggleConfig(ctx, "时间显示", v -> ModConfigs.showTime = v)))))
                .then(Commands.m_82127_("status")
                        .executes(ctx -> {
                            // Prints a header, eleven lines in a fixed order that differs from the
                            // toggle order, then a footer. The § sequences are Minecraft
                            // formatting codes embedded in the plain text. The handler only reads
                            // the fields, so it shows whatever values they hold when it runs.
                            ctx.getSource().m_243053_(Component.m_237113_("§e§l===== Block Info Mod 状态 ====="));
                            ctx.getSource().m_243053_(Component.m_237113_("§f 方块信息：§b" + status(ModConfigs.showBlockInfo)));
                            ctx.getSource().m_243053_(Component.m_237113_("§f 经验值条：§b" + status(ModConfigs.showExpBar)));
                            ctx.getSource().m_243053_(Component.m_237113_("§f 隐藏饱和度：§b" + status(ModConfigs.showHiddenSaturation)));
                            ctx.getSource().m_243053_(Component.m_237113_("§f 坐标 HUD: §b" + status(ModConfigs.showCoords)));
                            ctx.getSource().m_243053_(Component.m_237113_("§f 小地图：§b" + status(ModConfigs.showMinimap)));
                            ctx.getSource().m_243053_(Component.m_237113_("§f 光照检测：§b" + status(ModConfigs.showLightLevel)));
                            ctx.getSource().m_243053_(Component.m_237113_("§f 天气信息：§b" + status(ModConfigs.showWeather)));
                            ctx.getSource().m_243053_(Component.m_237113_("§f 距离测量：§b" + status(ModConfigs.showDistance)));
                            ctx.getSource().m_243053_(Component.m_237113_("§f 实体信息：§b" + status(ModConfigs.showEntityInfo)));
                            ctx.getSource().m_243053_(Component.m_237113_("§f 时间显示：§b" + status(ModConfigs.showTime)));
                            ctx.getSource().m_243053_(Component.m_237113_("§f 配方表查看：§b" + status(ModConfigs.showRecipeViewer)));
                            ctx.getSource().m_243053_(Component.m_237113_("§e§l=============================="));
                            // Returning SINGLE_SUCCESS (1) reports one successful execution to the
                            // dispatcher.
                            return Command.SINGLE_SUCCESS;
                        }))
        );
    }

    /**
     * Writes the typed "enabled" value through setter and answers with the feature's name and its
     * new state. For example, "/blockinfo toggle coords true" leaves showCoords true.
     */
    private static int toggleConfig(CommandContext<CommandSourceStack> ctx, String name, Consumer<Boolean> setter) {
        // This name must equal the argument name used in register, because Brigadier throws
        // IllegalArgumentException if the context has no argument called "enabled".
        boolean newState = BoolArgumentType.getBool(ctx, "enabled");
        // The field is written before the reply, and the reply echoes newState rather than
        // rereading the field, so it shows the value the player typed.
        setter.accept(newState);
        ctx.getSource().m_243053_(Component.m_237113_("§f " + name + "：§b" + status(newState)));
        return Command.SINGLE_SUCCESS;
    }

    /**
     * Maps the flag to the coloured label used both by the status listing and by toggle replies:
     * status(true) yields "§a 开启" and status(false) yields "§c 关闭".
     */
    private static String status(boolean enabled) {
        return enabled ? "§a 开启" : "§c 关闭";
    }
}
