// Stand-in for Minecraft's ServerboundMovePlayerPacket: only the rotation packet.
package net.minecraft.network.protocol.game;

import net.minecraft.server.level.ServerPlayer;

public final class ServerboundMovePlayerPacket {
    public record Rot(float yRot, float xRot, boolean onGround) {
        public void m_5797_(ServerPlayer player) {
            player.m_146922_(yRot);
            player.m_146926_(xRot);
        }
    }
}
