// Stand-in for Minecraft's Entity: made, it attaches capabilities as Forge does.
package net.minecraft.world.entity;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    public Level f_19853_;
    public double x, y, z;
    public boolean sprinting;
    private final Collection<ICapabilityProvider> capabilities;

    public Entity(Level level) {
        f_19853_ = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities)
            if (provider.getCapability(cap, side).isPresent())
                return provider.getCapability(cap, side);
        return LazyOptional.empty();
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public boolean m_20142_() { return sprinting; }

    /**
     * Here, rain anywhere in the level counts whatever is overhead, and only the block at the
     * floored position is read; Minecraft's rain check needs open sky.
     */
    public boolean m_20071_() {
        Block feet = f_19853_.m_8055_(new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z))).m_60734_();
        return f_19853_.m_6106_().m_6533_() || feet == Blocks.f_49990_ || feet == Blocks.f_50628_;
    }
}
