/*
 * Runs after a full jar is drunk. It gives a player one HALF_WATER_JAR, then raises the entity's
 * waterLevel by 8 or sets it to 20 when it is above 12, and syncs the change.
 */
package com.github.dallevia.procedures;

import com.github.dallevia.init.NeroModItems;
import com.github.dallevia.network.NeroModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class WaterJarDrankProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity gets no item but still reaches the water update below if it has the
		// capability.
		if (entity instanceof Player player) {
			ItemStack _setstack = new ItemStack(NeroModItems.HALF_WATER_JAR);
			_setstack.m_41764_(1);
			ItemHandlerHelper.giveItemToPlayer(player, _setstack);
		}
		// Because 12 + 8 = 20, this branch caps the result at 20. For example, 12.5 becomes 20, 12
		// becomes 20 through the other branch, and 3 becomes 11.
		if ((entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NeroModVariables.PlayerVariables())).waterLevel > 12) {
			{
				double _setval = 20;
				entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.waterLevel = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NeroModVariables.PlayerVariables())).waterLevel <= 12) {
			{
				// The value is taken before ifPresent because the lambda can only capture an
				// effectively final local. A missing capability means no write happens.
				double _setval = (entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new NeroModVariables.PlayerVariables())).waterLevel + 8;
				entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.waterLevel = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
