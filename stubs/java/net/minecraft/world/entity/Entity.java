// Stand-in for Minecraft's Entity: an id, a type, a level, a position and a rotation.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final EntityType type;
    public final Level f_19853_;
    /**
     * The position cannot change after construction, unlike Minecraft's entities.
     */
    private final double x, y, z;
    private float yRot, xRot;
    /**
     * This starts true here, while Minecraft's entities start with it false.
     */
    public boolean f_19861_ = true;

    public Entity(EntityType type, Level level, double x, double y, double z) {
        this.type = type;
        f_19853_ = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_19879_() { return id; }
    public EntityType m_6095_() { return type; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public boolean m_20096_() { return f_19861_; }
}
