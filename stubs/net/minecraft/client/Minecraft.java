// Stand-in for the game's client (Minecraft): its player, font, GUI-scaled window, open screen and the
// server-side player of its connection; render draws the open screen, then posts ScreenEvent.Render.Post.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    public Screen screen;
    public ServerPlayer connection;
    public int width = 427, height = 240;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public GuiGraphics render() {
        GuiGraphics g = new GuiGraphics();
        if (screen != null) {
            screen.m_88315_(g, 0, 0, 0);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, g));
        }
        return g;
    }
}
