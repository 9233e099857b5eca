// Stand-in for Minecraft's Block: known by its id in BuiltInRegistries.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class Block {
    public Component m_49954_() {
        return Component.m_237113_(BuiltInRegistries.f_256975_.m_7981_(this).languageKey("block"));
    }
}
