/*
 * True for a level above 10 and up to 11; a null entity gives false, and an entity without the
 * capability reads 20 and fails.
 */
package com.github.dallevia.procedures;

import com.github.dallevia.network.NeroModVariables;

import net.minecraft.world.entity.Entity;

public class Water11Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double level = entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NeroModVariables.PlayerVariables()).waterLevel;
		return level > 10 && level <= 11;
	}
}
