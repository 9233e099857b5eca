// Stand-in for Minecraft's EntityType: known by its id in BuiltInRegistries.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
