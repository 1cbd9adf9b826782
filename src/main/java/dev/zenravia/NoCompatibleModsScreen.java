/*
 * Checks once, when the first title screen is about to open, whether any mod id from the bundled
 * compatible_mods.json list has a head according to CaveDwellerCompat.hasHead; if none does, a
 * notice screen opens in its place. The notice keeps the replaced title screen as parent and hands
 * it back through m_7379_, which its Continue button calls. m_6305_ draws a scaled heading and a
 * wrapped message before the superclass draws the button.
 */
package dev.zenravia;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenravia", value = Dist.CLIENT)
public final class NoCompatibleModsScreen extends Screen {
	/**
	 * Static and never reset, so only the first title-screen opening is ever examined.
	 */
	private static boolean checked;

	private final Screen parent;

	public NoCompatibleModsScreen(Screen parent) {
		super(Component.m_237113_("Dweller Heads"));
		this.parent = parent;
	}

	public static boolean hasCompatibleMods() {
		// A missing resource gives a null stream, and the reader then throws; that, like malformed
		// JSON or a root that is not an array, is rethrown as IllegalStateException.
		try (var stream = NoCompatibleModsScreen.class.getResourceAsStream("/zenravia/compatible_mods.json")) {
			// The first listed id that hasHead accepts ends the scan with true; an empty array
			// yields false.
			for (var mod : JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonArray()) {
				if (CaveDwellerCompat.hasHead(mod.getAsString())) {
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			throw new IllegalStateException("Unable to read supported dweller mods", e);
		}
	}

	// Shows the notice once, in place of the first title screen
	@SubscribeEvent public static void opening(ScreenEvent.Opening event) {
		if (checked || !(event.getNewScreen() instanceof TitleScreen)) {
			return;
		}
		// Set before the check, so no later title screen is examined, whatever the result.
		checked = true;
		if (!hasCompatibleMods()) {
			event.setNewScreen(new NoCompatibleModsScreen(event.getNewScreen()));
		}
	}

	@Override protected void m_7856_() {
		// The 100 offset is half the 200 button width, so the button is centred on f_96543_ / 2.
		m_142416_(new Button(f_96543_ / 2 - 100, f_96544_ / 2 + 45, 200, 20, Component.m_237113_("Continue"), button -> m_7379_()));
	}

	@Override public void m_7379_() {
		f_96541_.m_91152_(parent);
	}

	@Override public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partial) {
		m_7333_(pose);
		pose.m_85836_();
		pose.m_85837_(f_96543_ / 2D, f_96544_ / 2D - 37, 0);
		pose.m_85841_(1.5F, 1.5F, 1.5F);
		m_93208_(pose, f_96547_, "NOTICE:", 0, 0, 0xffff55);
		pose.m_85849_();

		int y = f_96544_ / 2 - 15;
		for (FormattedCharSequence line : f_96547_.m_92923_(Component.m_237113_(
			"No supported mods installed! Download a mod from the compatible mods list to enable content for Dweller Heads."),
			Math.max(100, Math.min(240, f_96543_ - 40)))) {
			m_168749_(pose, f_96547_, line, f_96543_ / 2, y, 0xffffff);
			y += 12;
		}
		super.m_6305_(pose, mouseX, mouseY, partial);
	}
}
