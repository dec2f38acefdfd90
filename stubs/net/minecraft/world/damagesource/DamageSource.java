// Stand-in for Minecraft's DamageSource: m_7639_ is the entity that caused the damage, m_7640_ the one that
// dealt it directly (the same for a melee hit, the projectile for a shot).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity m_7639_, Entity m_7640_) {}
