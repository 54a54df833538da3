// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    /**
     * The name can be set again here, while Forge throws once a name is set.
     */
    public final void setRegistryName(String name) { registryName = new ResourceLocation(ModLoader.activeNamespace, name); }
    public final ResourceLocation getRegistryName() { return registryName; }
}
