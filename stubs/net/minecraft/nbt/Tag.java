// Stand-in for Minecraft's Tag: any NBT value that a compound or list holds.
package net.minecraft.nbt;

public interface Tag {}
