// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health = 20;

    public LivingEntity(Level level) { super(level); }

    public boolean m_6469_(DamageSource source, float amount) {
        health -= amount;
        return true;
    }
}
