/*
 * Builds a settings screen that copies the current values of both config classes into local fields
 * when it is constructed. The user edits that copy through a text box and toggle buttons, and
 * nothing reaches the specs until saveChanges runs. Widgets are built in m_7856_ from the local
 * fields, so Reset Defaults changes the fields, then clears and rebuilds. Saving is enabled only
 * while the chance text is a finite number from 0 to 1. Rendering shows either the save error or a
 * validation hint.
 */
package dev.zenravia;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class HeadsConfigScreen extends Screen {
	private final Screen parent;
	/**
	 * The chance is kept as raw text so that invalid input stays in the box: for example "1.5" is
	 * kept but disables saving.
	 */
	private String chance = Double.toString(HeadsConfig.headDropChance());
	private boolean wearable = HeadsConfig.wearableHeads();
	private boolean jumpscare = HeadsClientConfig.jumpscareSounds();
	private boolean hurt = HeadsClientConfig.hurtSounds();
	private boolean note = HeadsClientConfig.noteBlockSounds();
	private EditBox chanceBox;
	private Button save;
	private int left;
	private int top;
	/**
	 * Empty means no save error. Any edit to the chance box clears it.
	 */
	private String error = "";

	public HeadsConfigScreen(Screen parent) {
		super(Component.m_237113_("Dweller Heads Config"));
		this.parent = parent;
	}

	/**
	 * parseDouble accepts "NaN" and "Infinity", so isFinite rejects them. "0.25" passes, "1.01"
	 * fails the range check, and "abc" throws and returns false.
	 */
	public static boolean validChance(String value) {
		try {
			var parsed = Double.parseDouble(value);
			return Double.isFinite(parsed) && parsed >= 0 && parsed <= 1;
		} catch (NumberFormatException ignored) {
			return false;
		}
	}

	private Component label(String name, boolean enabled) {
		return Component.m_237113_(name + ": ").m_7220_(Component.m_237113_(enabled ? "ON" : "OFF").m_130940_(enabled ? ChatFormatting.GREEN : ChatFormatting.RED));
	}

	@Override protected void m_7856_() {
		// Centres a 280-pixel column, and vertically a 232-pixel layout that never starts above
		// y=4. For example, a height of 200 gives max(4, -16) = 4.
		left = f_96543_ / 2 - 140;
		top = Math.max(4, (f_96544_ - 232) / 2);
		chanceBox = m_142416_(new EditBox(f_96547_, left + 190, top + 43, 90, 20, Component.m_237113_("Head Drop Chance (0.0 to 1.0)")));
		chanceBox.m_94144_(chance);
		chanceBox.m_94151_(value -> {
			chance = value;
			error = "";
			// The responder guards on null because save is only assigned further down in this
			// method.
			if (save != null) {
				save.f_93623_ = validChance(value);
			}
		});
		// Each toggle only flips its local field and relabels its own button; the config is
		// written only on save.
		m_142416_(new Button(left, top + 68, 280, 20, label("Wearable Heads", wearable), button -> {
			wearable = !wearable;
			button.m_93666_(label("Wearable Heads", wearable));
		}));
		m_142416_(new Button(left, top + 111, 280, 20, label("Jumpscare Sounds", jumpscare), button -> {
			jumpscare = !jumpscare;
			button.m_93666_(label("Jumpscare Sounds", jumpscare));
		}));
		m_142416_(new Button(left, top + 135, 280, 20, label("Hurt Sounds", hurt), button -> {
			hurt = !hurt;
			button.m_93666_(label("Hurt Sounds", hurt));
		}));
		m_142416_(new Button(left, top + 159, 280, 20, label("Note Block Sounds", note), button -> {
			note = !note;
			button.m_93666_(label("Note Block Sounds", note));
		}));
		m_142416_(new Button(left, top + 205, 90, 20, Component.m_237113_("Cancel"), button -> m_7379_()));
		// This resets only the local copy, to values matching the defaults declared in HeadsConfig
		// and HeadsClientConfig.
		m_142416_(new Button(left + 95, top + 205, 90, 20, Component.m_237113_("Reset Defaults"), button -> {
			chance = "1.0";
			wearable = true;
			jumpscare = true;
			hurt = true;
			note = true;
			error = "";
			// Rebuild the widgets so they show the default values
			m_169413_();
			m_7856_();
		}));
		save = m_142416_(new Button(left + 190, top + 205, 90, 20, Component.m_237113_("Save & Quit"), button -> saveChanges()));
		// The initial enabled state comes from the current text, because the responder runs only
		// on later edits.
		save.f_93623_ = validChance(chance);
	}

	/**
	 * The chance is checked again before writing. The five values are set, both specs are saved,
	 * and then the screen returns to the parent. A RuntimeException anywhere in this sequence
	 * keeps the screen open and shows the error message instead.
	 */
	private void saveChanges() {
		if (!validChance(chance)) {
			return;
		}
		try {
			HeadsConfig.DROP_CHANCE.set(Double.parseDouble(chance));
			HeadsConfig.WEARABLE.set(wearable);
			HeadsClientConfig.JUMPSCARE.set(jumpscare);
			HeadsClientConfig.HURT.set(hurt);
			HeadsClientConfig.NOTE_BLOCK.set(note);
			HeadsConfig.SPEC.save();
			HeadsClientConfig.SPEC.save();
			m_7379_();
		} catch (RuntimeException ignored) {
			error = "Could not save config files.";
		}
	}

	/**
	 * Closing, which Cancel also uses, switches back to the screen that opened this one and
	 * discards the local edits.
	 */
	@Override public void m_7379_() {
		f_96541_.m_91152_(parent);
	}

	@Override public void m_86600_() {
		chanceBox.m_94120_();
	}

	@Override public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partial) {
		m_7333_(pose);
		m_93215_(pose, f_96547_, f_96539_, f_96543_ / 2, top + 3, 0xffffff);
		m_93236_(pose, f_96547_, "Gameplay", left, top + 28, 0xaaaaaa);
		m_93236_(pose, f_96547_, "Head Drop Chance (0.0 - 1.0)", left, top + 49, 0xffffff);
		m_93236_(pose, f_96547_, "Sounds (client only)", left, top + 96, 0xaaaaaa);
		m_93208_(pose, f_96547_, "(Jumpscare key is J by default)", f_96543_ / 2, top + 186, 0xaaaaaa);
		// A save error takes priority over the range hint. When both are clear, nothing is drawn.
		var message = !error.isEmpty() ? error : !validChance(chance) ? "Enter a number from 0.0 - 1.0" : "";
		if (!message.isEmpty()) {
			m_93208_(pose, f_96547_, message, left + 235, top + 32, 0xff5555);
		}
		// The superclass call comes last, so the widgets are drawn after the labels.
		super.m_6305_(pose, mouseX, mouseY, partial);
	}
}
