// Stand-in for Forge's ForgeRegistries. BIOMES is the static biome registry: a level's biomes are in its registry access.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new Registry<>();
    public static final IForgeRegistry<Biome> BIOMES = new Registry<>();
}
