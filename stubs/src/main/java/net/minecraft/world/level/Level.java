// Stand-in for Minecraft's Level: one side's view (client or server) of a shared world.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;

public class Level {
    public final boolean f_46443_;
    public final World world;

    public Level(boolean clientSide, World world) {
        this.f_46443_ = clientSide;
        // Levels built on one World see each other's changes at once; Minecraft syncs them over
        // the network.
        this.world = world;
    }

    public BlockState m_8055_(BlockPos pos) {
        return world.blocks.getOrDefault(pos, world.air);
    }

    public int m_46803_(BlockPos pos) {
        return world.light.getOrDefault(pos, 0);
    }

    public boolean m_46471_() {
        return world.raining;
    }

    public boolean m_46470_() {
        return world.thundering;
    }

    /**
     * Position ignored: one biome everywhere here, unlike Minecraft.
     */
    public Holder<Biome> m_204166_(BlockPos pos) {
        return new Holder<>(world.biome);
    }

    public long m_46468_() {
        return world.dayTime;
    }

    public RecipeManager m_7465_() {
        return world.recipes;
    }

    public RegistryAccess m_9598_() {
        return world.registryAccess;
    }

    /** What the client and server levels share. */
    public static class World {
        public final BlockState air = new BlockState(BuiltInRegistries.f_256975_.getOrCreate("air", Block::new), 0, 0);
        public final Map<BlockPos, BlockState> blocks = new HashMap<>();
        public final Map<BlockPos, Integer> light = new HashMap<>();
        public final RegistryAccess registryAccess = new RegistryAccess();
        public Biome biome = registryAccess.m_175515_(Registries.f_256952_).getOrCreate("plains", () -> new Biome(0.8F, true));
        public boolean raining, thundering;
        public long dayTime;
        public final RecipeManager recipes = new RecipeManager();
    }
}
