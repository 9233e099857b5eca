// Stand-in for Minecraft's BlockState: a block with its hardness and light emission.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;
    private final float hardness;
    private final int lightEmission;

    public BlockState(Block block, float hardness, int lightEmission) {
        this.block = block;
        this.hardness = hardness;
        this.lightEmission = lightEmission;
    }

    public Block m_60734_() {
        return block;
    }

    public float m_60800_(Level level, BlockPos pos) {
        return hardness;
    }

    public int m_60791_() {
        return lightEmission;
    }
}
