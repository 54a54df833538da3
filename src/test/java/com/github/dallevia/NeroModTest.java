/*
 * Drives the mod through events, sync calls and item calls only, and checks the client player's
 * copy, so each change must also be synced. Before every test and every drink pair, start()
 * reloads the mod and makes a server player and a client player that share one profile listed as
 * survival. set() writes and syncs the server level, tick() posts both tick phases, and render()
 * returns what the overlay drew.
 */
package com.github.dallevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.dallevia.init.NeroModItems;
import com.github.dallevia.network.NeroModVariables;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NeroModTest {
    /**
     * JUnit makes a new instance for each test by default, so each test gets its own random
     * profile.
     */
    private final GameProfile profile = new GameProfile(UUID.randomUUID());
    /**
     * One Minecraft is shared by all tests, so start() must replace its player and render() must
     * clear what was drawn before.
     */
    private final Minecraft minecraft = Minecraft.m_91087_();
    private ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        ModLoader.load("com.github.dallevia");
        player = new ServerPlayer(new Level(false), profile);
        minecraft.f_91074_ = new Player(new Level(true), profile);
        minecraft.m_91403_().playerInfoMap.put(profile.getId(), new PlayerInfo(GameType.SURVIVAL));
    }

    private static NeroModVariables.PlayerVariables water(Player player) {
        return player.getCapability(NeroModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    private void set(double waterLevel) {
        water(player).waterLevel = waterLevel;
        // Without this sync, the assertions, which read the client copy, would still see the
        // previous value.
        water(player).syncPlayerVariables(player);
    }

    private static void tick(Player player) {
        for (TickEvent.Phase phase : TickEvent.Phase.values())
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
    }

    private void assertTick(Player ticked, double from, double expected) {
        set(from);
        tick(ticked);
        // The tolerance covers floating-point drift, as in 20 minus 0.00075 giving 19.99925.
        assertEquals(expected, water(minecraft.f_91074_).waterLevel, 1e-9);
    }

    private void assertDrink(Item item, Item container, double... fromAndExpected) throws Exception {
        for (int i = 0; i < fromAndExpected.length; i += 2) {
            // Reset for each pair, so the inventory holds only this drink's container; the values
            // come as pairs of starting and expected level.
            start();
            set(fromAndExpected[i]);
            // The returned stack prints with count 0, so the drunk item is used up.
            assertEquals("0 " + item.getRegistryName(), item.m_5922_(new ItemStack(item), player.f_19853_, player).toString());
            assertEquals(fromAndExpected[i + 1], water(minecraft.f_91074_).waterLevel);
            assertEquals("[1 " + container.getRegistryName() + "]", player.inventory.toString());
        }
    }

    private String render(double waterLevel) {
        set(waterLevel);
        minecraft.f_91065_.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(new PoseStack(), new Window(427, 240), RenderGameOverlayEvent.ElementType.ALL));
        return minecraft.f_91065_.drawn.toString();
    }

    @Test
    void loadingRegistersTheItemsAndAttachesAFullWaterLevel() {
        assertEquals("[nero:waterskin, nero:filled_waterskin, nero:water_jar, nero:half_water_jar, nero:filled_water_jar]",
                ForgeRegistries.ITEMS.getKeys().toString());
        assertTrue(NeroModVariables.PLAYER_VARIABLES_CAPABILITY.registered);
        assertEquals(20, water(player).waterLevel);
    }

    @Test
    void filledWaterskinGivesFourUpToTwenty() throws Exception {
        // 10 + 4 = 14, and 16.5 + 4 = 20.5, which is capped to 20.
        assertDrink(NeroModItems.FILLED_WATERSKIN, NeroModItems.WATERSKIN, 10, 14, 16.5, 20);
    }

    @Test
    void filledWaterJarGivesEightUpToTwenty() throws Exception {
        // 4 + 8 = 12, and 12.5 + 8 = 20.5, which is capped to 20; a half jar is left behind.
        assertDrink(NeroModItems.FILLED_WATER_JAR, NeroModItems.HALF_WATER_JAR, 4, 12, 12.5, 20);
    }

    @Test
    void halfWaterJarGivesEightUpToTwenty() throws Exception {
        assertDrink(NeroModItems.HALF_WATER_JAR, NeroModItems.WATER_JAR, 4, 12, 12.5, 20);
    }

    @Test
    void tickDrainsSurvivalAndAdventureOnlyAndSyncsOnlyThatPlayersClient() {
        assertTick(player, 20, 19.99925);
        // Another player's tick must not reach this client, so its copy keeps 19.99925.
        tick(new ServerPlayer(new Level(false), new GameProfile(UUID.randomUUID())));
        assertEquals(19.99925, water(minecraft.f_91074_).waterLevel, 1e-9);
        player.f_8941_.gameModeForPlayer = GameType.ADVENTURE;
        assertTick(player, 10, 9.99925);
        // Creative drains nothing, while adventure drains the same as survival.
        player.f_8941_.gameModeForPlayer = GameType.CREATIVE;
        assertTick(player, 10, 10);
    }

    @Test
    void clientPlayerDrainsByItsGameModeInThePlayerList() {
        assertTick(minecraft.f_91074_, 20, 19.99925);
        // The client player's drain follows its player list entry, not a ServerPlayer game mode.
        minecraft.m_91403_().playerInfoMap.put(profile.getId(), new PlayerInfo(GameType.CREATIVE));
        assertTick(minecraft.f_91074_, 20, 20);
    }

    @Test
    void sprintingDrainsMoreAndEmptyHurtsThroughArmour() {
        player.sprinting = true;
        // Sprinting takes 0.00275 per tick, against 0.00075 otherwise; at 0 the level stays at 0
        // and health drops from 20 to 19.
        assertTick(player, 10, 9.99725);
        assertTick(player, 0, 0);
        assertEquals(19, player.health);
    }

    @Test
    void rainRefillsFiveUpToTwentyButNotInWater() {
        player.f_19853_.m_6106_().raining = true;
        // Rain adds 5 and the drain still applies: 10 + 5 − 0.00075 = 14.99925; starting from
        // 15.5, the cap of 20 hides the drain.
        assertTick(player, 10, 14.99925);
        assertTick(player, 15.5, 20);
        // Placing that block at the player's default position 0,0,0 stops the refill and leaves
        // only the drain.
        player.f_19853_.blocks.put(new BlockPos(0, 0, 0), Blocks.f_49990_);
        assertTick(player, 10, 9.99925);
    }

    @Test
    void hudDrawsTheBarOfTheSyncedLevel() {
        // 13.5 is drawn with 14.png, so the texture is the level rounded up.
        assertEquals("[nero:textures/14.png 81x9 at 223,187]", render(13.5));
    }

    @Test
    void hudDrawsExactlyOneBarAtTheEdges() {
        // The full bar sits one pixel right of and below the others.
        assertEquals("[nero:textures/20.png 81x9 at 224,188]", render(20));
        // Each pair gives a level and its expected texture: 19 gives 19.png and 0.5 gives 1.png.
        double[][] edges = { { 19, 19 }, { 0.5, 1 } };
        for (double[] edge : edges)
            assertEquals("[nero:textures/" + (int) edge[1] + ".png 81x9 at 223,187]", render(edge[0]));
        // With no client player, nothing is drawn.
        minecraft.f_91074_ = null;
        assertEquals("[]", render(10));
    }
}
