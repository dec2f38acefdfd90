// Stand-in for Minecraft's ItemStack: an item, a count and an optional tag; f_41583_ is the empty stack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item m_41720_() { return item; }
    public int getCount() { return count; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }

    /**
     * Adds the Potion tag's value, which the game's text for a stack leaves out.
     */
    @Override public String toString() {
        String potion = tag == null ? "" : tag.m_128461_("Potion");
        return m_41619_() ? "empty" : count + " " + ForgeRegistries.ITEMS.getKey(item) + (potion.isEmpty() ? "" : " of " + potion);
    }
}
