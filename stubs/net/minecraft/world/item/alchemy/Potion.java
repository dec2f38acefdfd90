// Stand-in for Minecraft's Potion: a potion by its name.
package net.minecraft.world.item.alchemy;

public class Potion {
    final String name;

    public Potion(String name) { this.name = name; }
}
