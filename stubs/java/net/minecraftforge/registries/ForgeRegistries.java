// Stand-in for Forge's ForgeRegistries, holding the vanilla entries that the mod names.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.WallSkullBlock;

public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>();
    public static final IForgeRegistry<EntityType> ENTITY_TYPES = new IForgeRegistry<>();

    static {
        // Only these few vanilla entries exist here; the game registers every vanilla block, item,
        // sound and entity type.
        BLOCKS.register(new ResourceLocation("minecraft:air"), new Block());
        BLOCKS.register(new ResourceLocation("minecraft:stone"), new Block());
        BLOCKS.register(new ResourceLocation("minecraft:note_block"), new NoteBlock());
        // Only the player's wall head exists; the game has a wall form for each head.
        BLOCKS.register(new ResourceLocation("minecraft:player_wall_head"), new WallSkullBlock());
        for (String head : List.of("player_head", "zombie_head", "skeleton_skull", "wither_skeleton_skull", "creeper_head", "dragon_head")) {
            BLOCKS.register(new ResourceLocation("minecraft", head), new SkullBlock());
        }
        ITEMS.register(new ResourceLocation("minecraft:player_head"), new Item(new Item.Properties()));
        ITEMS.register(new ResourceLocation("minecraft:note_block"), new Item(new Item.Properties()));
        for (String sound : List.of("entity.zombie.ambient", "entity.skeleton.ambient", "entity.wither_skeleton.ambient",
                "entity.creeper.primed", "entity.ender_dragon.ambient", "block.note_block.harp")) {
            SOUND_EVENTS.register(new ResourceLocation("minecraft", sound), new SoundEvent(new ResourceLocation("minecraft", sound)));
        }
        for (String type : List.of("player", "item", "zombie")) {
            ENTITY_TYPES.register(new ResourceLocation("minecraft", type), new EntityType());
        }
    }
}
