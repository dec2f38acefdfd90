// Stand-in for Minecraft's Items: the vanilla items the mod gives or names, registered under minecraft:.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_42420_ = item("wooden_sword"), f_42407_ = item("leather_helmet"), f_42408_ = item("leather_chestplate"),
            f_42463_ = item("leather_boots"), f_42740_ = item("shield"), f_42736_ = item("splash_potion"),
            f_42615_ = item("written_book"), f_42454_ = item("leather");

    private Items() {}

    private static Item item(String id) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
