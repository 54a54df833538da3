/*
 * Gives each player a water level, 20 by default, held in a capability, saved to NBT as one double
 * and pushed from the server to that player's client. Setup registers the sync message and the
 * capability type, and the attach event gives every Player its own provider. Server code sets
 * waterLevel and then calls syncPlayerVariables; the client handler copies the value into the
 * local player's separate instance.
 */
package com.github.dallevia.network;

import com.github.dallevia.NeroMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NeroModVariables {
	/**
	 * Looked up through an anonymous token; getCapability compares against this exact object by
	 * identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// The decoder reads one double to match buffer, which writes one; changing either side
		// alone breaks the wire format.
		NeroMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer,
				buffer -> new PlayerVariablesSyncMessage(buffer.readDouble()), PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<DoubleTag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get a provider, so other entities have no capability and callers fall
			// back to a new PlayerVariables, which reads 20.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation(NeroMod.MODID, "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Always yields this provider's own object, so writes through the capability change the
		 * stored level directly.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public DoubleTag serializeNBT() {
			// Saves only waterLevel, so 14.5 comes back as 14.5; any added field needs a different
			// tag type.
			return DoubleTag.m_128500_(playerVariables.waterLevel);
		}

		@Override
		public void deserializeNBT(DoubleTag nbt) {
			playerVariables.waterLevel = nbt.m_7061_();
		}
	}

	public static class PlayerVariables {
		public double waterLevel = 20;

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer sends, and only to its own client; for a client-side player the
			// call does nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				NeroMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(waterLevel));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public double waterLevel;

		public PlayerVariablesSyncMessage(double waterLevel) {
			this.waterLevel = waterLevel;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeDouble(message.waterLevel);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			// The write is queued onto the client's main thread and goes into the local player's
			// own instance; if that player lacks the capability, the message is dropped.
			contextSupplier.get().enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(variables -> variables.waterLevel = message.waterLevel));
		}
	}
}
