/*
 * Runs on each player tick and adjusts waterLevel in the player variables capability, only for
 * players in survival or adventure mode. While waterLevel is above zero it drops by 0.00075 per
 * tick, and by a further 0.002 when m_20142_() holds. At zero or below, the player takes 1 damage
 * from a "thirst" source each tick instead. When the world's m_6533_() and the entity's m_20071_()
 * both hold, and neither the block at the entity nor the one above it is Blocks.f_49990_ or
 * Blocks.f_50628_, the level gains 5, or is set to 20 if it is above 15. Every write is synced at
 * once.
 */
package com.github.dallevia.procedures;

import com.github.dallevia.network.NeroModVariables;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WaterDrainSystemProcedure {
    /**
     * PlayerTickEvent fires at both START and END on each logical side. Filtering on END makes the
     * update run once per tick per side.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Entity entity = event.player;
            execute(event, entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
        }
    }

    /**
     * This public entry point has no event and delegates with a null event.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // Game mode is read differently per side. A ServerPlayer is checked through f_8941_. When
        // _ent.f_19853_.m_5776_() holds and the entity is a Player, the mode comes from the
        // Minecraft.m_91087_().m_91403_() entry for the player's profile id, and a null entry
        // counts as no match.
        if ((new Object() {
                    public boolean checkGamemode(Entity _ent) {
                        if (_ent instanceof ServerPlayer _serverPlayer) {
                            return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
                        } else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
                            return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
                                    && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
                        }
                        // Any entity that fits neither branch returns false, so it is never
                        // drained, damaged or refilled.
                        return false;
                    }
                }.checkGamemode(entity)
                || new Object() {
            // This is the same lookup as above, but it matches ADVENTURE. The two results are
            // ORed, so either mode qualifies.
            public boolean checkGamemode(Entity _ent) {

                if (_ent instanceof ServerPlayer _serverPlayer) {
                    return _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE;
                } else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
                    return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
                            && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.ADVENTURE;
                }
                return false;
            }
        }.checkGamemode(entity)))

        {
            // The drain only checks that the level is above 0.0, so one step can leave it slightly
            // negative. For example, 0.0005 becomes -0.00025, and from the next tick on the else
            // branch deals damage.
            if ((entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new NeroModVariables.PlayerVariables())).waterLevel > 0.0) {
                {
                    double _setval = (entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new NeroModVariables.PlayerVariables())).waterLevel - 0.00075;
                    entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .ifPresent(capability -> {
                                capability.waterLevel = _setval;
                                capability.syncPlayerVariables(entity);
                            });
                }
            } else {
                // One point of damage is applied every tick while the level stays at or below
                // zero, until a refill below lifts it.
                if (entity instanceof LivingEntity _entity)
                    _entity.m_6469_(new DamageSource("thirst").m_19380_(), 1);
            }
            // This check re-reads the value just written by the first drain. For example, 0.001
            // drops to 0.00025, which is still above zero, and then drops to -0.00175, so one tick
            // can cross zero twice as fast.
            if (entity.m_20142_()) {
                if ((entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new NeroModVariables.PlayerVariables())).waterLevel > 0.0) {
                    {
                        double _setval = (entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new NeroModVariables.PlayerVariables())).waterLevel - 0.002;
                        entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> {
                                    capability.waterLevel = _setval;
                                    capability.syncPlayerVariables(entity);
                                });
                    }
                }
            }
            // The refill runs after the drain on the same tick and repeats on every qualifying
            // tick. This means a level of 0 takes damage first and then becomes 5.
            if (world.m_6106_().m_6533_() && entity.m_20071_()) {
                // The check uses both the entity's own block position and the one above it. If
                // either of them is one of the two listed blocks, there is no refill this tick.
                if ((world.m_8055_(new BlockPos((int) x, (int) (y + 1), (int) z)).m_60734_() != Blocks.f_49990_
                        && world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_() != Blocks.f_49990_
                        && world.m_8055_(new BlockPos((int) x, (int) (y + 1), (int) z)).m_60734_() != Blocks.f_50628_
                        && world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_() != Blocks.f_50628_)) {
                    // At 15 or below the level gains 5, for example 7.5 becomes 12.5 and 15
                    // becomes exactly 20. Above 15 it is set to 20, so this path never leaves it
                    // higher than 20.
                    if ((entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new NeroModVariables.PlayerVariables())).waterLevel <= 15) {
                        {
                            double _setval = (entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .orElse(new NeroModVariables.PlayerVariables())).waterLevel + 5;
                            entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .ifPresent(capability -> {
                                        capability.waterLevel = _setval;
                                        capability.syncPlayerVariables(entity);
                                    });
                        }
                    } else if ((entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new NeroModVariables.PlayerVariables())).waterLevel > 15) {
                        {
                            double _setval = 20.0;
                            entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .ifPresent(capability -> {
                                        capability.waterLevel = _setval;
                                        capability.syncPlayerVariables(entity);
                                    });
                        }
                    }
                }
            }
        }
    }
}
