/*
 * Armor item tied to one PlayerClass. It picks one of three materials from that class and appends
 * two class lines to the item's text list.
 */
package com.meltador;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class ClassArmorItem extends ArmorItem {
    public final PlayerClass playerClass;

    /**
     * The three materials share the same per-type values and differ only in name and in the last
     * float, which is 1.0 for TANK and 0.0 otherwise.
     */
    private static final ArmorMaterial TANK = new ClassArmorMaterial("tank", new int[]{1, 3, 2, 1}, 1.0F);
    private static final ArmorMaterial ATTACKER = new ClassArmorMaterial("attacker", new int[]{1, 3, 2, 1}, 0.0F);
    private static final ArmorMaterial MAGE = new ClassArmorMaterial("mage", new int[]{1, 3, 2, 1}, 0.0F);

    public ClassArmorItem(PlayerClass playerClass, ArmorItem.Type type, Item.Properties properties) {
        // Any class other than TANK or ATTACKER gets the MAGE material, and so does null.
        super(
            playerClass == PlayerClass.TANK
                ? TANK
                : playerClass == PlayerClass.ATTACKER ? ATTACKER : MAGE,
            type,
            properties
        );
        this.playerClass = playerClass;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Added after the superclass's own lines: first a gray line from the starter key with the
        // class's translationKey as its argument, then a dark-gray set_bonus line.
        tooltip.add(Component.m_237110_("tooltip.meltador.starter", Component.m_237115_(this.playerClass.translationKey)).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.meltador.set_bonus").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
