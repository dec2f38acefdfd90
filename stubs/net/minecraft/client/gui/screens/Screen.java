// Stand-in for Minecraft's Screen: init sets the size and font and calls m_7856_; it keeps its buttons,
// draws them when rendered, and closes by setting no screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final Component title;
    public final List<Button> renderables = new ArrayList<>();
    public int f_96543_, f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) { this.title = title; }

    public void init(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = minecraft.f_91062_;
        m_7856_();
    }

    protected void m_7856_() {}
    protected void m_169413_() { renderables.clear(); }
    protected <T extends Button> T m_142416_(T button) { renderables.add(button); return button; }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    public boolean m_6913_() { return true; }
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { renderables.forEach(b -> b.render(g, f_96547_)); }
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
}
