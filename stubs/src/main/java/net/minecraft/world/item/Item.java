// Stand-in for Minecraft's Item: a rarity, a name from its id, and the use and tooltip hooks.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.List;

public class Item {
    public final Rarity rarity;

    public Item(Properties properties) {
        this.rarity = properties.rarity;
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
    }

    public Component name() {
        return Component.m_237113_(ForgeRegistries.ITEMS.getKey(this).languageKey("item"));
    }

    public static class Properties {
        private Rarity rarity = Rarity.COMMON;

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
