// Stand-in for Minecraft's Packet: a serverbound packet handled for the player who sent it.
package net.minecraft.network.protocol;

import net.minecraft.server.level.ServerPlayer;

public interface Packet {
    void m_5797_(ServerPlayer player);
}
