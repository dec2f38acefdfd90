// Stand-in for Minecraft's EnchantmentMenu: the enchanting table's menu.
package net.minecraft.world.inventory;

public class EnchantmentMenu extends AbstractContainerMenu {}
