/*
 * Registers a "meltador" command tree with reset and inspect subcommands, each taking a target
 * player named "jugador". Reset removes the player's class and lowers the shared class counts only
 * if the player was counted. It then sends the client an empty class sync and reopens class
 * selection with the current attacker, tank and mage counts. Inspect reports the class, its skill
 * affinity, the aligned bonus multiplier and the attack, defense and magic levels.
 */
package com.meltador;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

public final class BoundCommands {
    @SubscribeEvent
    public void register(RegisterCommandsEvent e) {
        CommandDispatcher<CommandSourceStack> d = e.getDispatcher();
        // The level 2 check sits on the root literal, so both subcommands inherit it.
        d.register(Commands.m_82127_("meltador").requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("reset").then(Commands.m_82129_("jugador", EntityArgument.m_91466_()).executes(c -> reset(c.getSource(), EntityArgument.m_91474_(c,"jugador")))))
                .then(Commands.m_82127_("inspect").then(Commands.m_82129_("jugador", EntityArgument.m_91466_()).executes(c -> inspect(c.getSource(), EntityArgument.m_91474_(c,"jugador"))))));
    }

    private static int reset(CommandSourceStack src, ServerPlayer p) {
        PlayerClass old = ClassData.get(p);
        // Returns 0 when there is no class, so nothing below runs and no packets are sent.
        if (old == null) { src.m_288197_(() -> Component.m_237110_("command.meltador.no_class", p.m_36316_().getName()), false); return 0; }
        // Players whose pick was never counted are skipped here, so the totals do not drop below
        // real picks.
        if (ClassData.counted(p)) ClassStatsData.get(p.m_20194_()).remove(old);
        // The counts are read after the removal above, so the selection screen already excludes
        // the old class; clear also drops the counted flag.
        ClassData.clear(p); ClassEvents.refresh(p); BoundNetwork.CH.send(PacketDistributor.PLAYER.with(() -> p), new SyncClassPacket("")); ClassStatsData st = ClassStatsData.get(p.m_20194_()); BoundNetwork.CH.send(PacketDistributor.PLAYER.with(() -> p), new OpenClassSelectionPacket(st.attackers(), st.tanks(), st.mages()));
        src.m_288197_(() -> Component.m_237110_("command.meltador.reset", p.m_36316_().getName()), true); return 1;
    }

    private static int inspect(CommandSourceStack src, ServerPlayer p) {
        // With no class, the affinity falls back to "none" and the multiplier to 1.0, so the
        // message still has every argument.
        PlayerClass c = ClassData.get(p); int a=SkillboundBridge.level(p,"attack"), d=SkillboundBridge.level(p,"defense"), m=SkillboundBridge.level(p,"magic"); String aff = c == null ? "none" : c.skillId; double mult = c == null ? 1.0 : MeltaDorApi.alignedBonusMultiplier(p, c.skillId);
        // The multiplier is printed with two decimals in the root locale, for example 1.25,
        // whatever the server locale.
        src.m_288197_(() -> Component.m_237110_("command.meltador.inspect", p.m_36316_().getName(), c == null ? Component.m_237115_("command.meltador.no_class_short") : Component.m_237115_(c.translationKey), Component.m_237115_("gui.meltador.skill."+aff), String.format(Locale.ROOT, "%.2f", mult), a, d, m), false); return 1;
    }
}
