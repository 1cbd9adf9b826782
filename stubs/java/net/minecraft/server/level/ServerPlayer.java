// Stand-in for Minecraft's ServerPlayer: it keeps the messages that the channel delivered to its connection.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Object> received = new ArrayList<>();
    public ServerPlayer(ServerLevel level, double x, double y, double z) { super(level, x, y, z); }
}
