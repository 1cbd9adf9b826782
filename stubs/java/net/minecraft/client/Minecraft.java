// Stand-in for Minecraft's client: its screen, level, player, sound manager, ticks and right clicks.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    private final SoundManager soundManager = new SoundManager();
    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public SoundManager m_91106_() { return soundManager; }

    public void m_91152_(Screen screen) {
        if (screen != null) {
            var event = new ScreenEvent.Opening(screen);
            MinecraftForge.EVENT_BUS.post(event);
            screen = event.getNewScreen();
            // Every screen is sized 427 by 240 here, while Minecraft uses the window's scaled
            // size.
            screen.m_6575_(this, 427, 240);
        }
        // A null screen stays null even when there is no level, where Minecraft opens the title
        // screen instead.
        f_91080_ = screen;
        System.out.println("Screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
        soundManager.tick();
    }

    public void join(ServerPlayer player) {
        f_91073_ = new ClientLevel(player.f_19853_);
        f_91074_ = new LocalPlayer(f_91073_, player);
        m_91152_(null);
    }

    // A right click on a block face: predicted on the client, then done on the server.
    public void rightClick(BlockPos pos, Direction face) {
        use(f_91074_, f_91073_, pos, face);
        ServerPlayer player = f_91074_.f_108617_.player;
        use(player, player.f_19853_, pos, face);
    }

    private static void use(Player player, Level level, BlockPos pos, Direction face) {
        var event = new PlayerInteractEvent.RightClickBlock(level, pos);
        if (MinecraftForge.EVENT_BUS.post(event) || level.m_8055_(pos).m_60734_().use(level, pos)) {
            return;
        }
        if (player.m_6844_(EquipmentSlot.MAINHAND).m_41720_() instanceof StandingAndWallBlockItem item) {
            item.m_40576_(new BlockPlaceContext(player, level, pos, face));
        }
    }
}
