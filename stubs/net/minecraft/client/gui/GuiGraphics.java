// Stand-in for Minecraft's GuiGraphics: a recorder of each text drawn (with position and colour), each
// item, each fill, and the armor of each entity drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Text(String text, int x, int y, int colour) {}

    public final List<Text> texts = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>(), worn = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) { fills.add(new int[]{x1, y1, x2, y2, colour}); }
    public void m_280137_(Font font, String text, int x, int y, int colour) { texts.add(new Text(text, x, y, colour)); }
    public void m_280653_(Font font, Component text, int x, int y, int colour) { m_280137_(font, text.getString(), x, y, colour); }
    public void m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) { m_280137_(font, text.getString(), x, y, colour); }
    public void m_280480_(ItemStack stack, int x, int y) { items.add(stack); }
}
