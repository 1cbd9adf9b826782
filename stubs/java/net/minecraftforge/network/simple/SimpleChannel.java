// Stand-in for Forge's SimpleChannel: messages cross as bytes; only the client's own player has a client here.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, NetworkDirection direction) {
    }

    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        Message<M> message = new Message<>(index, encoder, decoder, handler, direction.orElse(null));
        byType.put(type, message);
        byIndex.put(index, message);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        var client = Minecraft.m_91087_().f_91074_;
        // Only the local client's own player has the handler run; other players just keep the
        // decoded message.
        target.player().received.add(cross(message, NetworkDirection.PLAY_TO_CLIENT, null,
                client != null && client.f_108617_.player == target.player()));
    }

    public <M> void sendToServer(M message) {
        cross(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().f_91074_.f_108617_.player, true);
    }

    @SuppressWarnings("unchecked")
    private Object cross(Object message, NetworkDirection direction, ServerPlayer sender, boolean handled) {
        Message<Object> sent = (Message<Object>) byType.get(message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        // The index goes as an int; Forge writes it as one byte.
        buffer.writeInt(sent.index());
        sent.encoder().accept(message, buffer);
        Message<Object> received = (Message<Object>) byIndex.get(buffer.readInt());
        if (received.direction() != null && received.direction() != direction) {
            throw new IllegalStateException(message.getClass().getSimpleName() + " cannot be sent " + direction);
        }
        Object decoded = received.decoder().apply(buffer);
        if (handled) {
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            // The handler runs at once on the calling thread, not on a network thread.
            received.handler().accept(decoded, () -> context);
        }
        return decoded;
    }
}
