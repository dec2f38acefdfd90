/*
 * Runs the /meltador commands through the server's dispatcher and checks their replies, their
 * effect on class data and class counts, and the permission gate. It then checks the
 * class-labelled name shown in the tab list. The shared operator source has permission level 2,
 * and type() clears its collected replies before each command so only the latest reply is
 * returned.
 */
package com.meltador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.meltador.example.Host;
import com.skillbound.api.SkillboundApi;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest {
    private final MinecraftServer server = new MinecraftServer(new HashMap<>());
    private final CommandSourceStack operator = new CommandSourceStack(server, 2);

    @BeforeAll
    static void load() { Host.load(); }

    private ServerPlayer classed(String name, String cls) {
        ServerPlayer p = server.join(name);
        FirstJoinTest.select(cls);
        return p;
    }

    /** Types a command as the source and returns the reply. */
    private String type(CommandSourceStack source, String command) {
        source.sent.clear();
        server.commands.performPrefixedCommand(source, command);
        return source.sent.stream().map(Component::getString).collect(Collectors.joining("\n"));
    }

    @Test
    void resetClearsTheClassAndReopensTheScreenWithTheNewCounts() throws ReflectiveOperationException {
        // Bea stays a mage, so the reopened screen has a count that Alex's reset must leave alone.
        classed("Bea", "MAGE");
        ServerPlayer p = server.join("Alex");
        SkillboundApi.setLevel(p, "defense", 35);
        FirstJoinTest.select("TANK");
        assertEquals(80, p.m_21233_());

        // Reset clears the class and the counted flag and drops max health back to 20. It also
        // clears the client's class and reopens the selection screen, with Alex's tank no longer
        // counted: 0, 0, 1.
        assertEquals("Alex's class was reset.", type(operator, "/meltador reset Alex"));
        assertNull(ClassData.get(p));
        assertFalse(ClassData.counted(p));
        assertEquals(20, p.m_21233_());
        assertNull(ClientClassState.get());
        assertEquals(List.of(0, 0, 1), FirstJoinTest.counts(Minecraft.m_91087_().screen));

        // A second reset reports that Alex has no class and leaves the mage count at 1.
        assertEquals("Alex has no class.", type(operator, "/meltador reset Alex"));
        assertEquals(1, ClassStatsData.get(server).mages());
    }

    @Test
    void inspectShowsClassAffinityMultiplierAndLevels() {
        ServerPlayer p = classed("Alex", "TANK");
        SkillboundApi.setLevel(p, "attack", 3);
        SkillboundApi.setLevel(p, "defense", 35);
        // Unset skills read as 1, and a classless player shows affinity none at x1.00; the command
        // runs both with and without the leading slash.
        assertEquals("Alex: Tank, affinity Defense x1.10; Attack 3, Defense 35, Magic 1", type(operator, "meltador inspect Alex"));
        server.join("Bea");
        assertEquals("Bea: no class, affinity none x1.00; Attack 1, Defense 1, Magic 1", type(operator, "meltador inspect Bea"));
    }

    @Test
    void lowPermissionAndUnknownPlayersFailWithTheirMessage() {
        classed("Alex", "TANK");
        // At permission level 1 the reset command is not found at all and the tank count is
        // untouched; an unknown target gives the game's no-player message.
        assertEquals("Unknown or incomplete command", type(new CommandSourceStack(server, 1), "meltador reset Alex"));
        assertEquals(1, ClassStatsData.get(server).tanks());
        assertEquals("No player was found", type(operator, "meltador inspect Nobody"));
    }

    @Test
    void theTabListShowsClassMasteryAndLevel() {
        ServerPlayer p = classed("Alex", "MAGE");
        SkillboundApi.setLevel(p, "magic", 20);
        MutableComponent name = (MutableComponent) p.getTabListDisplayName();
        // The suffix sits in the first sibling, styled LIGHT_PURPLE, and Especialista is the
        // mastery label for Magic 20; a classless player gets null.
        assertEquals("Alex  •  MAGE Especialista 20", name.getString());
        assertEquals(ChatFormatting.LIGHT_PURPLE, ((MutableComponent) name.siblings.get(0)).style);
        assertNull(server.join("Bea").getTabListDisplayName());
    }
}
