/*
 * Fixed-value ArmorMaterial for the class armor sets. Only the name, the per-type int array and
 * one float vary per instance, and every other method returns a constant.
 */
package com.meltador;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public final class ClassArmorMaterial implements ArmorMaterial {
    private final String name;
    private final int[] def;
    private final float tough;

    public ClassArmorMaterial(String name, int[] def, float tough) {
        // The mod namespace is prefixed, so the three materials are named meltador:tank,
        // meltador:attacker and meltador:mage.
        this.name = "meltador:" + name;
        this.def = def;
        this.tough = tough;
    }

    public int m_266425_(ArmorItem.Type type) {
        // The per-type base is multiplied by 10 on return, so a chestplate gives 160 and boots
        // give 130.
        return 10 * switch (type) {
            case BOOTS -> 13;
            case LEGGINGS -> 15;
            case CHESTPLATE -> 16;
            case HELMET -> 11;
        };
    }

    public int m_7366_(ArmorItem.Type type) {
        // Indexed by the type's ordinal, so def needs one entry per ArmorItem.Type constant in
        // declaration order, and a shorter array throws.
        return this.def[type.ordinal()];
    }

    public int m_6646_() {
        return 15;
    }

    public SoundEvent m_7344_() {
        return SoundEvents.f_11678_;
    }

    public Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_42454_);
    }

    public String m_6082_() {
        return this.name;
    }

    public float m_6651_() {
        return this.tough;
    }

    public float m_6649_() {
        return 0.0F;
    }
}
