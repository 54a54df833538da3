/*
 * True for any level of at most 1, including 0 and below; the world and coordinates are unused,
 * and a null entity gives false.
 */
package com.github.dallevia.procedures;

import com.github.dallevia.network.NeroModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Water1Procedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NeroModVariables.PlayerVariables())).waterLevel <= 1;
	}
}
