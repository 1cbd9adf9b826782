// Stand-in for Minecraft's ClientLevel: the client's view of the one server level; its own block changes are
// predictions that the server's update replaces, so they are not kept.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    public ClientLevel(Level server) {
        super(true, server);
    }

    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return false;
    }
}
