// Stand-in for Minecraft's Font: the font text is drawn in.
package net.minecraft.client.gui;

public class Font {}
