// Stand-in for Minecraft's client connection: a packet sent here is handled by the player's server side.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    public final ServerPlayer player;
    public ClientPacketListener(ServerPlayer player) { this.player = player; }
    public void m_104955_(ServerboundMovePlayerPacket.Rot packet) { packet.m_5797_(player); }
}
