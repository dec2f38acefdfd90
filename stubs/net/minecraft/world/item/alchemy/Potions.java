// Stand-in for Minecraft's Potions: healing and harming.
package net.minecraft.world.item.alchemy;

public final class Potions {
    public static final Potion f_43623_ = new Potion("healing"), f_43582_ = new Potion("harming");

    private Potions() {}
}
