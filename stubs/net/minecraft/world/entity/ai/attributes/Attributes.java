// Stand-in for Minecraft's Attributes, with a player's base values: max health, movement speed, attack
// damage, armor and armor toughness.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22276_ = new Attribute(20, 1, 1024);
    public static final Attribute f_22279_ = new Attribute(0.1, 0, 1024);
    public static final Attribute f_22281_ = new Attribute(1, 0, 2048);
    public static final Attribute f_22284_ = new Attribute(0, 0, 30);
    public static final Attribute f_22285_ = new Attribute(0, 0, 20);

    private Attributes() {}
}
