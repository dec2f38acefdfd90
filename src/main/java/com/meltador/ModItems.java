/*
 * Registers twelve class armor items, four slots for each of the three classes, through a deferred
 * register and indexes their registry handles by class and armor type so stack can build one from
 * a class and a slot. register must be given the mod event bus before any item can be resolved.
 */
package com.meltador;

import java.util.EnumMap;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "meltador");
    /**
     * Must stay declared above the armor fields: static fields initialise in textual order, and
     * armor writes into this map.
     */
    public static final EnumMap<PlayerClass, EnumMap<ArmorItem.Type, RegistryObject<Item>>> ARMOR = new EnumMap<>(PlayerClass.class);
    public static final RegistryObject<Item> TANK_HELMET=armor("tank_helmet",PlayerClass.TANK,ArmorItem.Type.HELMET), TANK_CHESTPLATE=armor("tank_chestplate",PlayerClass.TANK,ArmorItem.Type.CHESTPLATE), TANK_LEGGINGS=armor("tank_leggings",PlayerClass.TANK,ArmorItem.Type.LEGGINGS), TANK_BOOTS=armor("tank_boots",PlayerClass.TANK,ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> ATTACKER_HELMET=armor("attacker_helmet",PlayerClass.ATTACKER,ArmorItem.Type.HELMET), ATTACKER_CHESTPLATE=armor("attacker_chestplate",PlayerClass.ATTACKER,ArmorItem.Type.CHESTPLATE), ATTACKER_LEGGINGS=armor("attacker_leggings",PlayerClass.ATTACKER,ArmorItem.Type.LEGGINGS), ATTACKER_BOOTS=armor("attacker_boots",PlayerClass.ATTACKER,ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> MAGE_HELMET=armor("mage_helmet",PlayerClass.MAGE,ArmorItem.Type.HELMET), MAGE_CHESTPLATE=armor("mage_chestplate",PlayerClass.MAGE,ArmorItem.Type.CHESTPLATE), MAGE_LEGGINGS=armor("mage_leggings",PlayerClass.MAGE,ArmorItem.Type.LEGGINGS), MAGE_BOOTS=armor("mage_boots",PlayerClass.MAGE,ArmorItem.Type.BOOTS);
    /**
     * Each call both queues the item for registration and stores its handle, so the map is
     * complete once the class has loaded.
     */
    private static RegistryObject<Item> armor(String id,PlayerClass c,ArmorItem.Type t){RegistryObject<Item> r=ITEMS.register(id,()->new ClassArmorItem(c,t,new Item.Properties()));ARMOR.computeIfAbsent(c,key->new EnumMap<>(ArmorItem.Type.class)).put(t,r);return r;}
    /**
     * stack looks up the stored handle and makes a one-item stack; it only works after the
     * registry has been filled.
     */
    public static void register(IEventBus bus){ITEMS.register(bus);} public static ItemStack stack(PlayerClass c,ArmorItem.Type t){return new ItemStack(ARMOR.get(c).get(t).get());}
    private ModItems(){}
}
