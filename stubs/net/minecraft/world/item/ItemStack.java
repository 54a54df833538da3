// Stand-in for Minecraft.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private int count = 1;

    public ItemStack(Item item) { this.item = item; }
    public void m_41764_(int count) { this.count = count; }
    /**
     * The count can go below zero here, while Minecraft's stack treats zero or less as empty.
     */
    public void m_41774_(int amount) { count -= amount; }

    @Override
    public String toString() { return count + " " + item.getRegistryName(); }
}
