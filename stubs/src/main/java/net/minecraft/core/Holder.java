// Stand-in for Minecraft's Holder: m_203334_ is the value held.
package net.minecraft.core;

public record Holder<T>(T m_203334_) {
}
