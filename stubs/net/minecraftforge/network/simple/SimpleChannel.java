// Stand-in for Forge: a message is encoded, decoded and handled if its target is the client's player.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class SimpleChannel {
    private record Message(int index, BiConsumer encoder, Function<FriendlyByteBuf, ?> decoder, BiConsumer consumer) {
    }

    private final Map<Object, Message> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        Message message = new Message(index, encoder, decoder, consumer);
        messages.put(index, message);
        messages.put(type, message);
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        Message sent = messages.get(message.getClass());
        // The message makes a real buffer round trip, so codec mismatches still surface.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeByte(sent.index());
        sent.encoder().accept(message, buffer);
        Player client = Minecraft.m_91087_().f_91074_;
        // The message is handled within this call, and only if the target matches the local client
        // player, while Forge sends it over the connection.
        if (client != null && client.m_36316_().equals(target.player().m_36316_())) {
            Message received = messages.get((int) buffer.readByte());
            received.consumer().accept(received.decoder().apply(buffer), (Supplier<NetworkEvent.Context>) NetworkEvent.Context::new);
        }
    }
}
