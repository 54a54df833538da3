// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    public GameType gameModeForPlayer = GameType.SURVIVAL;

    public GameType m_9290_() { return gameModeForPlayer; }
}
