// Stand-in for Minecraft's AttributeInstance: a base and modifiers by UUID, valued as
// (base + additions) x (1 + multiply-base sum) x product of (1 + multiply-total), clamped to the attribute's range.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; }

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    public void m_22120_(UUID id) { modifiers.remove(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public double getValue() {
        double sum = attribute.defaultValue, base = 1, total = 1;
        for (AttributeModifier m : modifiers.values()) {
            switch (m.m_22217_()) {
                case ADDITION -> sum += m.m_22218_();
                case MULTIPLY_BASE -> base += m.m_22218_();
                case MULTIPLY_TOTAL -> total *= 1 + m.m_22218_();
            }
        }
        return Math.max(attribute.min, Math.min(attribute.max, sum * base * total));
    }
}
