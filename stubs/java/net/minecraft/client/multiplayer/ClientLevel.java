// Stand-in for Minecraft's ClientLevel: a view of the server level; the server's updates replace its own.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    public ClientLevel(Level server) { super(true, server); }
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return false; }
}
