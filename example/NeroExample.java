// The start: the host's part, through the stand-in in stubs/; prints what comes back.
import com.github.dallevia.init.NeroModItems;
import com.github.dallevia.network.NeroModVariables;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Runs the mod end to end in one process, with a server player and a client-side player sharing
 * one profile.
 */
public class NeroExample {
    public static void main(String[] args) throws Exception {
        // This must run before any player is made: each Entity posts its attach event when it is
        // constructed, so a player built earlier would have no water capability and water() would
        // throw.
        ModLoader.load("com.github.dallevia");
        GameProfile profile = new GameProfile(UUID.randomUUID());
        ServerPlayer player = new ServerPlayer(new Level(false), profile);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = new Player(new Level(true), profile);
        // The tests show that the client player's drain follows the game mode stored here under
        // the shared profile id.
        minecraft.m_91403_().playerInfoMap.put(profile.getId(), new PlayerInfo(GameType.SURVIVAL));
        player.sprinting = true;
        // At the tests' 0.00275 per sprinting survival tick, 20 falls by 13.75 to about 6.25.
        for (int tick = 0; tick < 5000; tick++)
            for (TickEvent.Phase phase : TickEvent.Phase.values())
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
        System.out.println("5000 ticks sprinting: water " + water(player) + ", client's " + water(minecraft.f_91074_));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(new PoseStack(), new Window(427, 240), RenderGameOverlayEvent.ElementType.ALL));
        System.out.println("HUD: " + minecraft.f_91065_.drawn);
        // Within each line, the item call runs before water(player) is read, so the printed level
        // is the one after drinking; the tests expect +4, +8 and +8, capped at 20.
        for (Item item : new Item[] { NeroModItems.FILLED_WATERSKIN, NeroModItems.FILLED_WATER_JAR, NeroModItems.HALF_WATER_JAR })
            System.out.println("drank " + item.getRegistryName() + ", left " + item.m_5922_(new ItemStack(item), player.f_19853_, player) + ", water " + water(player) + ", inventory " + player.inventory);
    }

    /**
     * Because of orElse(null), a player without the capability throws NullPointerException here.
     */
    private static double water(Player player) {
        return player.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).waterLevel;
    }
}
