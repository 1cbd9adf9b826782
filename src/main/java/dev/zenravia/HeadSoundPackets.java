package dev.zenravia;

import java.util.Optional;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class HeadSoundPackets {
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("zenravia", "audio"),
            () -> "1", version -> "1".equals(version), version -> "1".equals(version));

    public record Sound(String id, double x, double y, double z, float volume, boolean note) {}

    public static void register() {
        CHANNEL.registerMessage(0, Sound.class, HeadSoundPackets::encode, HeadSoundPackets::decode,
                (message, context) -> {
                    context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                            () -> () -> HeadClientAudio.play(message)));
                    context.get().setPacketHandled(true);
                }, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    private static void encode(Sound message, FriendlyByteBuf buffer) {
        buffer.m_130070_(message.id());
        buffer.writeDouble(message.x());
        buffer.writeDouble(message.y());
        buffer.writeDouble(message.z());
        buffer.writeFloat(message.volume());
        buffer.writeBoolean(message.note());
    }

    private static Sound decode(FriendlyByteBuf buffer) {
        return new Sound(buffer.m_130277_(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble(),
                buffer.readFloat(), buffer.readBoolean());
    }

    public static void send(Level level, double x, double y, double z, String id, float volume, boolean note, double range) {
        if (!(level instanceof ServerLevel server)) {
            return;
        }
        Sound message = new Sound(id, x, y, z, volume, note);
        for (ServerPlayer player : server.m_6907_()) {
            if (player.m_20275_(x, y, z) <= range * range) {
                CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
            }
        }
    }
}
