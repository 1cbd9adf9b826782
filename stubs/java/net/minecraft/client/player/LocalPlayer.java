// Stand-in for Minecraft's LocalPlayer: the client's player, joined to its server player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Player {
    public final ClientPacketListener f_108617_;

    public LocalPlayer(ClientLevel level, ServerPlayer player) {
        super(level, player.m_20185_(), player.m_20186_(), player.m_20189_());
        f_108617_ = new ClientPacketListener(player);
    }

    /**
     * Reads the server player's slots, where Minecraft keeps a separate client copy.
     */
    @Override public ItemStack m_6844_(EquipmentSlot slot) { return f_108617_.player.m_6844_(slot); }
}
