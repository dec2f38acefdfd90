/*
 * Checks spells before they are cast. When spell locks are on, it cancels the cast if the caster's
 * Skillbound magic level is below the spell's requirement and shows both numbers. Otherwise, for
 * mages with class visuals on, it spawns particles around the caster through the server level.
 */
package com.meltador;

import io.redspace.ironsspellbooks.api.events.SpellPreCastEvent;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class IronSpellsCompat {
    @SubscribeEvent
    public void preCast(SpellPreCastEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        Player entity = event.getEntity();

        // Without Skillbound, magic reads as 1, so with locks on any spell needing 2 or more is
        // cancelled.
        int magic = SkillboundBridge.level(entity, "magic");
        if (MeltaDor.SPELL_LOCKS.get()) {
            int required = SpellRequirements.required(event.getSpellId(), event.getSpellLevel());
            if (magic < required) {
                event.setCanceled(true);
                entity.m_5661_(Component.m_237110_("message.meltador.magic_required", required, magic).m_130940_(ChatFormatting.LIGHT_PURPLE), true);
                return;
            }
        }
        if (MeltaDor.CLASS_VISUALS.get()
                && ClassData.get(entity) == PlayerClass.MAGE
                && entity instanceof ServerPlayer player
                && player.m_9236_() instanceof ServerLevel level) {
            // Six particles at the player's position raised by 1.0 on the second coordinate,
            // spread 0.35, 0.55 and 0.35, speed 0.04.
            level.m_8767_(ParticleTypes.f_123809_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 6, 0.35D, 0.55D, 0.35D, 0.04D);
        }
    }

    public static void refreshMageAttributes(ServerPlayer unused) {
        // Sin efecto.
    }
}
