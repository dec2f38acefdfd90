// Stand-in for Minecraft's Attribute (with RangedAttribute's bounds): a default base and the range that values are clamped to.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    final double defaultValue, min, max;

    public Attribute(double defaultValue, double min, double max) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }
}
