package dev.zenravia;

import static org.junit.jupiter.api.Assertions.*;

import dev.dorverio.kubejs.DorverioHeadBlockItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HeadsTest {
    /**
     * The mod ids are in name order. They select which stub mod folders are copied in and form the
     * zenravia:<mod>_head ids, and the tab test expects the heads in exactly this order.
     */
    static final List<String> MODS = List.of("bread_dweller", "cave_dweller", "pale_hound", "the_clogger");
    static Minecraft minecraft;
    ServerLevel level;
    ServerPlayer wearer;

    @BeforeAll
    static void start() throws Exception {
        // Runs once for the class, after TestGame has wiped config, kubejs and mods and copied
        // these four stub mods in.
        minecraft = TestGame.start(MODS.toArray(String[]::new));
    }

    @BeforeEach
    void join() {
        // A new level per test keeps one test's placed blocks and dropped items away from the
        // next. The wearer at 0, 64, 0 is the point that the near and far distances below are
        // measured from.
        level = new ServerLevel();
        wearer = player(0, 64, 0);
        minecraft.join(wearer);
        // Drops any sound started by joining, so each test starts with heard() empty.
        minecraft.m_91106_().playing.clear();
    }

    ServerPlayer player(double x, double y, double z) {
        // Adds the player to this test's level, whose player list is drawn from its entities.
        ServerPlayer player = new ServerPlayer(level, x, y, z);
        level.m_7967_(player);
        return player;
    }

    static ItemStack head(String mod) {
        // For example, cave_dweller looks up the item zenravia:cave_dweller_head.
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("zenravia", mod + "_head")));
    }

    static BlockState block(String id) {
        // Gives the default state. An id without a namespace falls back to minecraft.
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).m_49966_();
    }

    List<String> heard() {
        // Gives the ids of the sound events in the client's playing list, in list order.
        return minecraft.m_91106_().playing.stream().map(sound -> sound.sound.m_11660_().toString()).toList();
    }

    @Test
    void startWritesTheConfigsAndScriptsAndRegistersTheFourHeads() throws Exception {
        // Starting the game alone writes both config files with these default values.
        assertTrue(TestGame.config("zenravia-common.toml").contains("headDropChance = 1.0"));
        assertTrue(TestGame.config("zenravia-client.toml").contains("noteBlockSounds = true"));

        Path script = Path.of("kubejs/startup_scripts/dweller_heads/dweller_heads.js");
        // Plants a leftover server script and sets the startup script's time to the epoch. init
        // must delete the leftover and must not rewrite the startup script, which the unchanged
        // time of 0 shows.
        Path obsolete = Files.createDirectories(Path.of("kubejs/server_scripts/dweller_heads")).resolve("dorverio_head_drops.js");
        Files.writeString(obsolete, "");
        Files.setLastModifiedTime(script, FileTime.fromMillis(0));
        new HeadsPlugin().init();
        assertFalse(Files.exists(obsolete));
        assertEquals(0, Files.getLastModifiedTime(script).toMillis());

        // Each head item places its own zenravia head block.
        for (String mod : MODS) assertEquals(block("zenravia:" + mod + "_head").m_60734_(), ((DorverioHeadBlockItem) head(mod).m_41720_()).m_40614_());
    }

    @Test
    void tabAndListsOrderTheHeadsByName() throws Exception {
        NonNullList<ItemStack> tab = new NonNullList<>();
        ZenraVia.TAB.m_6151_(tab);
        assertEquals(MODS.stream().map(mod -> "zenravia:" + mod + "_head").toList(), TestGame.ids(tab));
        // The tab's icon is the cave dweller head.
        assertEquals(List.of("zenravia:cave_dweller_head"), TestGame.ids(List.of(ZenraVia.TAB.m_6976_())));

        var note = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:note_block")));
        // The input is clogger, note block, pale hound, bread. Only the slots that held heads are
        // reordered: the heads fill positions 0, 2 and 3 in name order, and the note block stays
        // at index 1.
        List<ItemStack> list = new ArrayList<>(List.of(head("the_clogger"), note, head("pale_hound"), head("bread_dweller")));
        HeadOrdering.sortHeadOnlyList(list);
        assertEquals(List.of("zenravia:bread_dweller_head", "minecraft:note_block", "zenravia:pale_hound_head",
                "zenravia:the_clogger_head"), TestGame.ids(list));

        // Read as raw text, so the exact spacing of the client list matters.
        String mixins = new String(getClass().getResourceAsStream("/zenravia.mixins.json").readAllBytes());
        assertTrue(mixins.contains("\"client\": [\"CreativeHeadOrderMixin\", \"JeiHeadOrderMixin\"]"));
    }

    @Test
    void headsArePlacedAsPlayerHeadsInTheirOwnBlocks() {
        wearer.m_8061_(EquipmentSlot.MAINHAND, head("pale_hound"));
        level.m_7731_(new BlockPos(0, 63, 3), block("minecraft:stone"), 3);
        minecraft.f_91074_.m_146922_(90);
        // Yaw 90 looks along -x. The click on top of the stone at 0, 63, 3 places the head in the
        // air above it.
        minecraft.rightClick(new BlockPos(0, 63, 3), Direction.UP);
        // rightClick has carried the client player's yaw over to the server wearer.
        assertEquals(90, wearer.m_146908_());
        // The expected 12 equals (180 + 90) * 16 / 360, the vanilla skull rotation for a placer
        // facing yaw 90.
        assertEquals(block("zenravia:pale_hound_head").m_61124_(SkullBlock.f_56314_, 12), level.m_8055_(new BlockPos(0, 64, 3)));

        level.m_7731_(new BlockPos(5, 64, 0), block("minecraft:stone"), 3);
        // Yaw -90 looks along +x, toward the stone at x 5.
        minecraft.f_91074_.m_146922_(-90);
        minecraft.rightClick(new BlockPos(5, 64, 0), Direction.WEST);
        // A click on the west face of the stone at x 5 puts the wall head in the neighbour at x 4,
        // facing west.
        assertEquals(block("zenravia:pale_hound_wall_head").m_61124_(BlockStateProperties.f_61374_, Direction.WEST),
                level.m_8055_(new BlockPos(4, 64, 0)));

        level.m_7731_(new BlockPos(7, 63, 7), block("minecraft:stone"), 3);
        // The second player stands in the target space 7, 64, 7, so the head is not placed and the
        // space stays air.
        player(7.5, 64, 7.5);
        minecraft.rightClick(new BlockPos(7, 63, 7), Direction.UP);
        assertTrue(level.m_8055_(new BlockPos(7, 64, 7)).m_60795_());
    }

    @Test
    void headsAreWornOnlyOnTheHeadWhileWearableHeadsIsOn() {
        ItemStack stack = head("cave_dweller");
        var item = (DorverioHeadBlockItem) stack.m_41720_();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Of the six slots, only HEAD accepts the head.
            assertEquals(slot == EquipmentSlot.HEAD, item.canEquip(stack, slot, wearer));
        }
        assertEquals("zenravia", item.getCreatorModId(stack));
        assertFalse(item.isRepairable(stack));
        HeadsConfig.WEARABLE.set(false);
        // With wearable heads off, even the head slot is refused and no equipment slot is
        // reported.
        assertFalse(item.canEquip(stack, EquipmentSlot.HEAD, wearer));
        assertNull(item.getEquipmentSlot(stack));
        HeadsConfig.WEARABLE.set(true);
    }

    @Test
    void jumpscareKeyPlaysTheWornDwellerToNearPlayers() {
        // The near player is 10 blocks from the wearer and the far one 40 blocks; only the near
        // player is sent the jumpscare message.
        ServerPlayer near = player(10, 64, 0), far = player(40, 64, 0);
        // A press with no head worn plays nothing. The press is still used up, because the tick at
        // 152, with a head on but no new press, is silent too.
        KeyMapping.click(74);
        minecraft.m_91398_();
        assertEquals(List.of(), heard());

        wearer.m_8061_(EquipmentSlot.HEAD, head("cave_dweller"));
        minecraft.m_91398_();
        assertEquals(List.of(), heard());
        KeyMapping.click(74);
        minecraft.m_91398_();
        var sound = (JumpscareSound) minecraft.m_91106_().playing.get(0);
        assertSame(wearer, sound.entity);
        // The sound follows the wearer and is one of the worn dweller's chase_1 to chase_4.
        assertTrue(heard().get(0).matches("cave_dweller:chase_[1-4]"));
        assertEquals(1, near.received.size());
        assertEquals(0, far.received.size());

        HeadsClientConfig.JUMPSCARE.set(false);
        // The key is still pressed, so only the config setting keeps the sound from playing.
        KeyMapping.click(74);
        minecraft.m_91398_();
        assertEquals(List.of(), heard());
        HeadsClientConfig.JUMPSCARE.set(true);
    }

    @Test
    void longJumpscaresFadeAndANewOneStopsTheLast() {
        ServerPlayer other = player(3, 64, 0);
        JumpscareSound.play(wearer.m_19879_(), "cave_dweller:chase_1", 1F);
        JumpscareSound.play(other.m_19879_(), "bread_dweller:chase_2", 1F);
        for (int tick = 0; tick < 190; tick++) {
            minecraft.m_91398_();
        }
        // After 190 ticks, cave_dweller:chase_1 still plays at volume 1, while
        // bread_dweller:chase_2 is down to 0.5.
        assertEquals(List.of(1F, 0.5F), minecraft.m_91106_().playing.stream().map(AbstractSoundInstance::m_7769_).toList());
        // A new sound for the same entity replaces its previous one instead of adding a third, and
        // the other entity's sound keeps playing.
        JumpscareSound.play(other.m_19879_(), "bread_dweller:chase_3", 1F);
        assertEquals(List.of("cave_dweller:chase_1", "bread_dweller:chase_3"), heard());
        // Short sounds are listed per sound id, not per mod.
        assertTrue(ShortJumpscareSounds.contains("pale_hound:chase_1"));
        assertFalse(ShortJumpscareSounds.contains("pale_hound:chase_2"));
    }

    @Test
    void noteBlocksPlayTheHeadOnTop() {
        BlockPos note = new BlockPos(0, 63, 5);
        ServerPlayer far = player(0, 64, 80);
        level.m_7731_(note, block("minecraft:note_block"), 3);
        minecraft.rightClick(note, Direction.UP);
        // With nothing on top, the note block plays its harp note.
        assertEquals(List.of("minecraft:block.note_block.harp"), heard());

        level.m_7731_(note.m_7494_(), block("minecraft:zombie_head"), 3);
        minecraft.rightClick(note, Direction.UP);
        assertEquals("minecraft:entity.zombie.ambient", heard().get(1));
        // The height 64.5 is the centre of the head's block, one above the note block at y 63. The
        // vanilla head sends nothing to the wearer.
        assertEquals(64.5, minecraft.m_91106_().playing.get(1).m_7780_());
        assertEquals(0, wearer.received.size());

        minecraft.m_91106_().playing.clear();
        level.m_7731_(note.m_7494_(), block("zenravia:bread_dweller_head"), 3);
        // The two clicks give two messages to the wearer about 5 blocks away and none to the far
        // player 75 blocks from the note block, while the client list shows the ambient sound only
        // once.
        minecraft.rightClick(note, Direction.UP);
        minecraft.rightClick(note, Direction.UP);
        assertEquals(List.of("bread_dweller:ambient"), heard());
        assertEquals(2, wearer.received.size());
        assertEquals(0, far.received.size());
    }

    @Test
    void dwellersDropTheirHeadAtTheDropChance() {
        var dweller = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("the_clogger:the_clogger"));
        // Of the three deaths, only this first one drops a head: the zombie is not a dweller, and
        // the third dies at chance 0.0.
        new LivingEntity(dweller, level, 0, 64, 9).die();
        new LivingEntity(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minecraft:zombie")), level, 0, 64, 9).die();
        HeadsConfig.DROP_CHANCE.set(0.0);
        new LivingEntity(dweller, level, 0, 64, 9).die();
        HeadsConfig.DROP_CHANCE.set(1.0);
        assertEquals(List.of("zenravia:the_clogger_head"), TestGame.ids(level.entities.stream()
                .filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).m_32055_()).toList()));
    }

    @Test
    void hurtWearersAreHeardByNearPlayers() {
        ServerPlayer bare = player(4, 64, 0);
        // With no head worn, the bare player's hit is silent. With the_clogger head on, its hurt
        // sound plays, and with hurt sounds off a third hit adds nothing, so the list keeps one
        // entry.
        bare.hurt(1);
        assertEquals(List.of(), heard());
        bare.m_8061_(EquipmentSlot.HEAD, head("the_clogger"));
        bare.hurt(1);
        assertEquals(List.of("the_clogger:hurt"), heard());
        HeadsClientConfig.HURT.set(false);
        bare.hurt(1);
        assertEquals(1, heard().size());
        HeadsClientConfig.HURT.set(true);
    }

    @Test
    void savedKubejsIdsAreRemapped() {
        // A saved kubejs id is mapped to the zenravia item with the same path, kubejs:stone gets
        // no target, and wall heads are remapped in the block registry.
        var mappings = ModLoader.loadSave(Map.of(ForgeRegistries.ITEMS, List.of("kubejs:cave_dweller_head", "kubejs:stone")));
        assertEquals(head("cave_dweller").m_41720_(), mappings.get(0).target);
        assertNull(mappings.get(1).target);
        mappings = ModLoader.loadSave(Map.of(ForgeRegistries.BLOCKS, List.of("kubejs:pale_hound_wall_head")));
        assertEquals(block("zenravia:pale_hound_wall_head").m_60734_(), mappings.get(0).target);
    }
}
