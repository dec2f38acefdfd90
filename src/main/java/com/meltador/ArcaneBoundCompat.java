/*
 * Keeps an optional mod's maximum-mana value in step with a bonus from this mod, and reaches that
 * mod only through reflected static methods. applyMageArmorMana first calls resolve to fill the
 * three Method fields. It then reads the maximum, rewrites it, and syncs it when sync is
 * available. The bonus it added is recorded in the player's persistent data.
 */
package com.meltador;

import java.lang.reflect.Method;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;

public final class ArcaneBoundCompat {
    private static Method getMax;
    private static Method setMax;
    private static Method sync;
    private static boolean looked;

    private ArcaneBoundCompat() {
    }

    // Looks up the optional ArcaneBound API once, via reflection.
    private static void resolve() {
        if (looked) {
            return;
        }

        // Set before the mod check and the lookup, so a missing mod or a failed lookup is never
        // retried and the Method fields stay null for good.
        looked = true;

        if (!ModList.get().isLoaded("arcanebound")) {
            return;
        }

        try {
            Class<?> c = Class.forName("com.darkleo.arcanebound.util.PlayerMagicData");
            getMax = c.getMethod("getMaxMana", Player.class);
            setMax = c.getMethod("setMaxMana", Player.class, int.class);
            sync = c.getMethod("sync", ServerPlayer.class);
        } catch (Throwable ignored) {
            // Cleared together so that a partial lookup leaves nothing half usable.
            getMax = null;
            setMax = null;
            sync = null;
        }
    }

    public static void applyMageArmorMana(ServerPlayer sp, int bonus) {
        resolve();

        if (getMax == null || setMax == null) {
            return;
        }

        try {
            // The previously applied bonus is stored so it can be removed before applying the new one.
            CompoundTag data = sp.getPersistentData();
            int old = data.m_128451_("MeltaDorArcaneManaBonus");
            int max = (Integer)getMax.invoke(null, sp);
            // Strips the earlier bonus, with base floored at 1. For example, max 120 with old 20
            // gives base 100, and a bonus of 30 then sets 130 and stores 30.
            int base = Math.max(1, max - old);
            int b = Math.max(0, bonus);

            // Equal values skip every write, so repeating the same bonus changes nothing. Errors
            // are swallowed, and if setMax throws, the stored bonus is left as it was.
            if (old != b) {
                setMax.invoke(null, sp, base + b);
                data.m_128405_("MeltaDorArcaneManaBonus", b);

                if (sync != null) {
                    sync.invoke(null, sp);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
