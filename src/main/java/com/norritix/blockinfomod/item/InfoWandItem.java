/*
 * Defines an item that, when used on a block, sends the player a framed chat report about the
 * block at the clicked position: its registry ID, display name, hardness at that spot and light
 * emission. The tooltip method adds two fixed description lines to the item's hover text.
 */
package com.norritix.blockinfomod.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class InfoWandItem extends Item {
    public InfoWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // The lookup and the messages run only when the level's f_46443_ flag is false; otherwise
        // nothing is sent, yet SUCCESS is still returned.
        if (!context.m_43725_().f_46443_) {
            Player player = context.m_43723_();
            // A context with no player skips the report entirely.
            if (player != null) {
                BlockState state = context.m_43725_().m_8055_(context.m_8083_());
                Block block = state.m_60734_();
                
                // The registry key prints as a namespace and path joined by a colon.
                String blockId = BuiltInRegistries.f_256975_.m_7981_(block).toString();
                String blockName = block.m_49954_().getString(); // 用户友好的显示名称
                
                // Hardness is read with the level and position, so it reflects this placed block
                // rather than the block type alone.
                float hardness = state.m_60800_(context.m_43725_(), context.m_8083_());
                
                int lightEmission = state.m_60791_();
                
                // Each line is a literal component; the § pairs are formatting codes, so the text
                // is not translated.
                player.m_213846_(Component.m_237113_("§e§l===== 方块信息 ====="));
                player.m_213846_(Component.m_237113_("§fID: §b" + blockId));
                player.m_213846_(Component.m_237113_("§f名称：§b" + blockName));
                player.m_213846_(Component.m_237113_("§f硬度：§b" + hardness));
                player.m_213846_(Component.m_237113_("§f光照等级：§b" + lightEmission));
                player.m_213846_(Component.m_237113_("§e§l=================="));
            }
        }
        // SUCCESS is returned on every path, including when no report was sent.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(Component.m_237113_("§e右键点击方块查看详细信息"));
        tooltipComponents.add(Component.m_237113_("§7显示方块 ID、名称、硬度、光照等信息"));
    }
}
