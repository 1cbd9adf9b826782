/*
 * Handles client-only key input and client setup. The J key mapping is registered on the mod bus,
 * and a nested subscriber on the Forge bus checks it on each client tick. Whenever
 * consumeJumpscare returns true, that subscriber sends a jumpscare request to the server through
 * HeadSoundPackets. Setup also registers a config screen factory, and a static helper forwards a
 * rotation packet when a local player places a block.
 */
package dev.zenravia;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "zenravia", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientKeys {
    /**
     * Defaults to the GLFW J key and uses translation keys for its name and its controls category.
     */
    public static final KeyMapping JUMPSCARE = new KeyMapping("key.zenravia.jumpscare", GLFW.GLFW_KEY_J, "key.categories.zenravia");

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(JUMPSCARE);
    }

    public static boolean consumeJumpscare() {
        // Each press is reported through the mapping's own m_90859_ call; the tick handler below
        // is the only caller here.
        return JUMPSCARE.m_90859_();
    }

    public static void synchronizeHeadPlacement(BlockPlaceContext context) {
        // Only a LocalPlayer placer sends anything. The rotation packet takes its first value from
        // the context's m_7074_ and its other two from the player's own m_146909_ and m_20096_.
        if (context.m_43723_() instanceof LocalPlayer player) {
            player.f_108617_.m_104955_(new ServerboundMovePlayerPacket.Rot(context.m_7074_(), player.m_146909_(), player.m_20096_()));
        }
    }

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // The factory ignores the Minecraft instance and hands the previous screen to
        // HeadsConfigScreen.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, previous) -> new HeadsConfigScreen(previous)));
    }

    /**
     * No bus is named, so this subscribes on the Forge bus where ClientTickEvent is posted; the
     * outer class's MOD bus does not carry tick events.
     */
    @Mod.EventBusSubscriber(modid = "zenravia", value = Dist.CLIENT)
    public static class Ticks {
        @SubscribeEvent
        public static void tick(TickEvent.ClientTickEvent event) {
            if (consumeJumpscare()) {
                HeadSoundPackets.pressJumpscare();
            }
        }
    }
}
