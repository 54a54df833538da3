// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public class Level implements LevelAccessor {
    private final boolean isClientSide;
    private final LevelData levelData = new LevelData();
    public final Map<BlockPos, Block> blocks = new HashMap<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean m_5776_() { return isClientSide; }

    @Override
    public LevelData m_6106_() { return levelData; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return new BlockState(blocks.getOrDefault(pos, Blocks.f_50016_)); }
}
