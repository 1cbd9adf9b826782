// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Player extends LivingEntity {
    public Player(Level level, double x, double y, double z) {
        // Stub players take bare coordinates and no game profile, while Minecraft's Player is
        // built from a position, a rotation and a GameProfile.
        super(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minecraft:player")), level, x, y, z);
    }
}
