/*
 * Gives each server player one written book of twelve translated pages, recording a
 * persistent-data flag so later calls do nothing, and lets that flag carry over to a cloned
 * player.
 */
package com.meltador;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Gives each player the guide book once. */
public final class GuideBook {
    private static final String FLAG = "meltador:guide_received_v2";

    private GuideBook() {}

    public static void giveOnce(ServerPlayer player) {
        if (player.getPersistentData().m_128471_(FLAG)) return;

        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag tag = book.m_41784_();

        // Pages are stored as JSON text components built from the translated guide strings.
        tag.m_128359_("title", "MeltaDor • Skillbound");
        tag.m_128359_("author", "Guild Academy");
        tag.m_128379_("resolved", false);

        ListTag pages = new ListTag();
        for (int i = 1; i <= 12; i++) {
            // The key is resolved to text here, so the pages hold fixed literal text; escaped \n
            // sequences become real line breaks and any leading slashes are removed.
            String raw = Component.m_237115_("book.meltador.page." + i).getString()
                    .replace("\\n", "\n")
                    .replaceFirst("^/+", "");
            MutableComponent page = Component.m_237113_(raw);
            pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(page)));
        }
        tag.m_128365_("pages", pages);

        // If the inventory cannot take the book, it is dropped into the world instead.
        if (!player.m_36356_(book)) player.m_36176_(book, false);
        // The flag is set even when the book was dropped.
        player.getPersistentData().m_128379_(FLAG, true);
    }

    /** Copies the received flag from one player to its clone. */
    public static void copyFlag(Player from, Player to) {
        // Only ever sets the flag; a target that already has it keeps it.
        if (from.getPersistentData().m_128471_(FLAG)) to.getPersistentData().m_128379_(FLAG, true);
    }
}
