// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public Player f_91074_;
    public final Gui f_91065_ = new Gui();
    private final ClientPacketListener connection = new ClientPacketListener();

    public static Minecraft m_91087_() { return instance; }
    /**
     * Never null here; Minecraft's is null without a local player.
     */
    public ClientPacketListener m_91403_() { return connection; }
}
