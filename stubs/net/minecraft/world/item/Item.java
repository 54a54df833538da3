// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    private final FoodProperties foodProperties;

    public Item(Properties properties) { foodProperties = properties.foodProperties; }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The stack shrinks by one for any entity, while Minecraft skips the shrink for
        // creative-mode players.
        if (foodProperties != null)
            stack.m_41774_(1);
        return stack;
    }

    public static class Properties {
        private FoodProperties foodProperties;

        public Properties m_41491_(CreativeModeTab category) { return this; }
        public Properties m_41487_(int maxStackSize) { return this; }
        public Properties m_41497_(Rarity rarity) { return this; }

        public Properties m_41489_(FoodProperties foodProperties) {
            this.foodProperties = foodProperties;
            return this;
        }
    }
}
