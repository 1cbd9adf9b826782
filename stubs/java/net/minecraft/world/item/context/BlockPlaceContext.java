// Stand-in for Minecraft's BlockPlaceContext: a click on a block face by a player.
package net.minecraft.world.item.context;

import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Player player;
    private final Level level;
    private final BlockPos clicked;
    private final Direction face;

    /**
     * The click is given as a block and a face, without the hand, item stack and hit result that
     * Minecraft's constructor takes.
     */
    public BlockPlaceContext(Player player, Level level, BlockPos clicked, Direction face) {
        this.player = player;
        this.level = level;
        this.clicked = clicked;
        this.face = face;
    }

    public Player m_43723_() { return player; }
    public Level m_43725_() { return level; }
    /**
     * Only air counts as replaceable in this stub. Minecraft asks the clicked state whether this
     * placement can replace it, so a click on tall grass replaces the grass there but places
     * beside it here.
     */
    private boolean replacesClicked() { return level.m_8055_(clicked).m_60795_(); }
    public BlockPos m_8083_() { return replacesClicked() ? clicked : clicked.m_121945_(face); }
    /**
     * Placement is allowed only into air here, where Minecraft also accepts a target whose state
     * can be replaced by this placement.
     */
    public boolean m_7059_() { return level.m_8055_(m_8083_()).m_60795_(); }
    public float m_7074_() { return player.m_146908_(); }

    // The clicked face's opposite first, then the directions nearest the player's look.
    public Direction[] m_6232_() {
        double yaw = Math.toRadians(player.m_146908_());
        double pitch = Math.toRadians(player.m_146909_());
        double x = -Math.sin(yaw) * Math.cos(pitch), y = -Math.sin(pitch), z = Math.cos(yaw) * Math.cos(pitch);
        Stream<Direction> nearest = Arrays.stream(Direction.values())
                .sorted(Comparator.comparingDouble(direction -> -(direction.x * x + direction.y * y + direction.z * z)));
        if (replacesClicked()) {
            return nearest.toArray(Direction[]::new);
        }
        Direction first = face.m_122424_();
        return Stream.concat(Stream.of(first), nearest.filter(direction -> direction != first)).toArray(Direction[]::new);
    }
}
