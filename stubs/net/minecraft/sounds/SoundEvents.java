// Stand-in for Minecraft's SoundEvents: the leather armor equip sound.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11678_ = new SoundEvent(new ResourceLocation("item.armor.equip_leather"));

    private SoundEvents() {}
}
