/*
 * Appends the player's class name in upper case, a mastery label and the class level to the
 * tab-list name, at lowest priority. The text is red for attackers, blue for tanks and light
 * purple for mages, and players with no class keep their name unchanged.
 */
package com.meltador;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class TabClassEvents {
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void tab(PlayerEvent.TabListNameFormat event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        PlayerClass c = ClassData.get(player);
        if (c == null) return;
        int level = ClassProgress.level(player, c);
        // Builds on a name already set by other handlers, or on player.m_7755_() when none is set.
        Component base = event.getDisplayName() == null ? player.m_7755_() : event.getDisplayName();
        ChatFormatting color = c == PlayerClass.ATTACKER ? ChatFormatting.RED : c == PlayerClass.TANK ? ChatFormatting.BLUE : ChatFormatting.LIGHT_PURPLE;
        event.setDisplayName(base.m_6881_().m_7220_(Component.m_237113_("  •  " + Component.m_237115_(c.translationKey).getString().toUpperCase(Locale.ROOT) + " " + ClassProgress.mastery(level) + " " + level).m_130940_(color)));
    }
}
