// Stand-in for Minecraft: nothing here reads a damage source's kind, and there is no armour.
package net.minecraft.world.damagesource;

public class DamageSource {
    public DamageSource(String msgId) {}
    public DamageSource m_19380_() { return this; }
}
