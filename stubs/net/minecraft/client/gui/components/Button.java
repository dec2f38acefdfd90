// Stand-in for Minecraft's Button: its message, bounds and on-press action, which the host can press.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Rendering records only the message at the button's centre point; Minecraft's button also draws a
 * background and shifts text left by half its width.
 */
public class Button {
    public interface OnPress { void onPress(Button button); }

    public final Component message;
    public final int x, y, width, height;
    private final OnPress onPress;

    private Button(Builder b) {
        message = b.message;
        x = b.x;
        y = b.y;
        width = b.width;
        height = b.height;
        onPress = b.onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public void onPress() { onPress.onPress(this); }
    public void render(GuiGraphics g, Font font) { g.m_280653_(font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF); }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width, height;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() { return new Button(this); }
    }
}
