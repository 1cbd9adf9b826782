/*
 * Mod entry point, which at construction registers the common and client config specs under their
 * file names and calls HeadSoundPackets.register. It also defines a creative tab that lists every
 * registered item HeadOrdering counts as a head, sorted by name. The tab icon is the cave dweller
 * head when that item is registered, and the vanilla player head otherwise.
 */
package dev.zenravia;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("zenravia")
public class ZenraVia {
    public static final CreativeModeTab TAB = new CreativeModeTab("zenravia") {
        @Override
        public void m_6151_(NonNullList<ItemStack> items) {
            // Each registered item is wrapped in a fresh stack, and only stacks that pass isHead
            // are added.
            for (Item entry : ForgeRegistries.ITEMS) {
                ItemStack stack = new ItemStack(entry);
                if (HeadOrdering.isHead(stack)) {
                    items.add(stack);
                }
            }
            // Sorting runs over the whole list, so any stacks already in items are ordered along
            // with the heads.
            HeadOrdering.sort(items);
        }

        @Override
        public ItemStack m_6976_() {
            ResourceLocation cave = new ResourceLocation("zenravia:cave_dweller_head");
            // Checking containsKey first lets the icon fall back to the player head instead of
            // using whatever getValue returns for an unregistered ID.
            ResourceLocation icon = ForgeRegistries.ITEMS.containsKey(cave)
                    ? cave
                    : new ResourceLocation("minecraft:player_head");
            return new ItemStack(ForgeRegistries.ITEMS.getValue(icon));
        }
    };

    public ZenraVia() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, HeadsConfig.SPEC, "zenravia-common.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, HeadsClientConfig.SPEC, "zenravia-client.toml");
        HeadSoundPackets.register();
    }
}
