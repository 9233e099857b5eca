// Stand-in for Minecraft's Entity: a type, a level, a position and a yaw.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    public double x, y, z;
    public float yRot;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146908_() {
        return yRot;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    /**
     * Always the type's key here; Minecraft prefers a custom name and translates the key.
     */
    public Component m_7755_() {
        return Component.m_237113_(BuiltInRegistries.f_256780_.m_7981_(type).languageKey("entity"));
    }

    public EntityType<?> m_6095_() {
        return type;
    }
}
