/*
 * Carries the mod's head sounds over a Forge SimpleChannel. Sound goes from server to client for
 * head hurt sounds and note blocks. JumpscarePress goes from client to server when the key is
 * pressed, and Jumpscare goes back to nearby clients with the wearer's entity id and a chase
 * sound. The server picks the sound namespace from the head item worn in the head slot, and
 * sendNear sends each message to players within a range. register must run before any message is
 * sent, because ids 0 to 2 tie each record to its codec.
 */
package dev.zenravia;

import dev.dorverio.kubejs.DorverioHeadBlockItem;

import java.util.Optional;
import java.util.Random;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "zenravia")
public final class HeadSoundPackets {
    private static final Random RANDOM = new Random();
    /**
     * The channel is zenravia:audio, and both accept predicates require the peer to report version
     * "1".
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("zenravia", "audio"),
            () -> "1", version -> "1".equals(version), version -> "1".equals(version));

    public record Sound(String id, double x, double y, double z, float volume, boolean note) {}
    public record Jumpscare(int entityId, String id, float volume) {}
    public record JumpscarePress() {}

    public static void register() {
        // Discriminators 0, 1 and 2 are fixed here, so both sides must register the same messages
        // with the same ids.
        CHANNEL.registerMessage(0, Sound.class, HeadSoundPackets::encode, HeadSoundPackets::decode,
                (message, context) -> {
                    // enqueueWork moves handling from the network thread to the main thread.
                    // DistExecutor only reaches the client audio classes on a client.
                    context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                            () -> () -> HeadClientAudio.play(message)));
                    context.get().setPacketHandled(true);
                }, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // Carries no payload: nothing is written, and decoding just creates a new instance.
        CHANNEL.registerMessage(1, JumpscarePress.class, (message, buffer) -> {}, buffer -> new JumpscarePress(),
                (message, context) -> {
                    // getSender is the player whose client sent the press.
                    context.get().enqueueWork(() -> jumpscare(context.get().getSender()));
                    context.get().setPacketHandled(true);
                }, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(2, Jumpscare.class, (message, buffer) -> {
                    // The write order, int then string then float, must match the reader below.
                    buffer.writeInt(message.entityId());
                    buffer.m_130070_(message.id());
                    buffer.writeFloat(message.volume());
                }, buffer -> new Jumpscare(buffer.readInt(), buffer.m_130277_(), buffer.readFloat()),
                (message, context) -> {
                    context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                            () -> () -> JumpscareSound.play(message.entityId(), message.id(), message.volume())));
                    context.get().setPacketHandled(true);
                }, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    public static void pressJumpscare() {
        CHANNEL.sendToServer(new JumpscarePress());
    }

    private static void jumpscare(ServerPlayer player) {
        // Nothing happens unless the sender wears a supported head. The id is mod + ":chase_" plus
        // 1 to 4, e.g. a nextInt result of 2 gives "cave_dweller:chase_3". It goes to every player
        // within 16 blocks, the sender included.
        String mod = wornDweller(player);
        if (mod != null) {
            sendNear(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 16.0,
                    new Jumpscare(player.m_19879_(), mod + ":chase_" + (1 + RANDOM.nextInt(4)), 1.0F));
        }
    }

    @SubscribeEvent
    public static void hurt(LivingHurtEvent event) {
        // Computed for every hurt entity, but only a player wearing a supported head sends
        // "<mod>:hurt" as a non-note Sound within 16 blocks.
        String mod = wornDweller(event.getEntity());
        if (event.getEntity() instanceof Player player && mod != null) {
            send(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_(), mod + ":hurt", 1.0F, false, 16.0);
        }
    }

    // The mod whose head the entity wears, or null
    private static String wornDweller(LivingEntity entity) {
        Item item = entity.m_6844_(EquipmentSlot.HEAD).m_41720_();
        // Only a DorverioHeadBlockItem in the head slot counts.
        if (!(item instanceof DorverioHeadBlockItem)) {
            return null;
        }
        // The registry key's m_135815_ string loses a trailing "_head", e.g. "pale_hound_head"
        // gives "pale_hound"; the namespace plays no part.
        String mod = ForgeRegistries.ITEMS.getKey(item).m_135815_().replaceFirst("_head$", "");
        // the_clogger becomes cave_dweller under the same CaveDwellerCompat check that
        // HeadNoteBlocks uses for its namespace swap.
        return mod.equals("the_clogger") && CaveDwellerCompat.useOriginalSounds() ? "cave_dweller" : mod;
    }

    private static void encode(Sound message, FriendlyByteBuf buffer) {
        // Writes id, x, y, z, volume and note in that order; decode must read them in the same
        // order.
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
        // Returns without sending for any Level that is not a ServerLevel, so callers may pass
        // either side's level.
        if (!(level instanceof ServerLevel server)) {
            return;
        }
        sendNear(server, x, y, z, range, new Sound(id, x, y, z, volume, note));
    }

    private static void sendNear(Level level, double x, double y, double z, double range, Object message) {
        // Casts level to ServerLevel, so callers must pass a server level; jumpscare passes the
        // sender's level.
        for (ServerPlayer player : ((ServerLevel) level).m_6907_()) {
            // The m_20275_ value is compared with range squared, e.g. a range of 16 gives 256.
            if (player.m_20275_(x, y, z) <= range * range) {
                // Each player in range gets its own packet through PacketDistributor.PLAYER.
                CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
            }
        }
    }
}
