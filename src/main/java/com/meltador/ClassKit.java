/*
 * Hands a newly chosen class its starter items. Each class gets a fixed set of items and potions.
 * Armor goes straight into its slot when that slot is free, otherwise into the inventory, and
 * anything that does not fit there is dropped at the player.
 */
package com.meltador;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

/** Starter kit for a chosen class. Items drop at the player if the inventory is full. */
public final class ClassKit {
    /**
     * A null class or any other class value gives nothing.
     */
    public static void give(ServerPlayer p, PlayerClass cls) {
        if (cls == PlayerClass.ATTACKER) {
            giveOrDrop(p, new ItemStack(Items.f_42420_));
            equipOrStore(p, EquipmentSlot.HEAD, new ItemStack(Items.f_42407_));
            equipOrStore(p, EquipmentSlot.FEET, new ItemStack(Items.f_42463_));
        } else if (cls == PlayerClass.TANK) {
            giveOrDrop(p, new ItemStack(Items.f_42740_));
            equipOrStore(p, EquipmentSlot.HEAD, new ItemStack(Items.f_42407_));
            equipOrStore(p, EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
            equipOrStore(p, EquipmentSlot.FEET, new ItemStack(Items.f_42463_));
        } else if (cls == PlayerClass.MAGE) {
            equipOrStore(p, EquipmentSlot.HEAD, new ItemStack(Items.f_42407_));
            // Three each of two starter potions.
            givePotion(p, Potions.f_43623_, 3);
            // Both potion stacks hold three bottles each.
            givePotion(p, Potions.f_43582_, 3);
        }
    }

    private static void givePotion(ServerPlayer p, Potion potion, int count) {
        ItemStack stack = PotionUtils.m_43549_(new ItemStack(Items.f_42736_, count), potion);
        giveOrDrop(p, stack);
    }

    private static void equipOrStore(ServerPlayer p, EquipmentSlot slot, ItemStack stack) {
        // The slot is filled only when its current stack reports m_41619_. Otherwise the new piece
        // goes through giveOrDrop, so worn gear is never replaced.
        if (p.m_6844_(slot).m_41619_()) p.m_8061_(slot, stack);
        else giveOrDrop(p, stack);
    }

    private static void giveOrDrop(ServerPlayer p, ItemStack stack) {
        // When m_36054_ returns false the stack is passed to m_36176_ with false, so the item is
        // not lost.
        if (!p.m_150109_().m_36054_(stack)) p.m_36176_(stack, false);
    }

    private ClassKit() {}
}
