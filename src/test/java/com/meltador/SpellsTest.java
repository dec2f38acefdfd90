/*
 * Checks spell-casting requirements for Iron's Spellbooks. It covers the per-spell Magic levels
 * read from the mod's JSON config, the cancelling of SpellPreCastEvent when the caster's Magic is
 * too low, and the enchant particles shown for mages. Only irons_spellbooks is loaded, and the
 * config folder is redirected to a temporary directory before loading.
 */
package com.meltador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.meltador.example.Host;
import com.skillbound.api.SkillboundApi;

import io.redspace.ironsspellbooks.api.events.SpellPreCastEvent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpellsTest {
    /**
     * Kept static so the tests can read back the config file that load() wrote.
     */
    private static Path file;
    private final MinecraftServer server = new MinecraftServer(new HashMap<>());

    /** The config folder holds requirements of an older schema before the first cast. */
    @BeforeAll
    static void load() throws IOException {
        Path config = Files.createTempDirectory("config");
        file = Files.createDirectories(config.resolve("meltador")).resolve("spell_requirements.json");
        // Schema version 2 with fireball at Magic 1 is older than version 3, which the file is
        // expected to carry after the mod reads it.
        Files.writeString(file, "{\"_schemaVersion\": 2, \"irons_spellbooks:fireball\": {\"magic\": 1}}");
        FMLPaths.CONFIGDIR.set(config);
        Host.load("irons_spellbooks");
    }

    private static boolean cancelled(Player caster, String spell) {
        // Forge's post returns true when a handler cancelled the event.
        return MinecraftForge.EVENT_BUS.post(new SpellPreCastEvent(caster, spell, 1));
    }

    @Test
    void olderRequirementsAreReplacedByTheDefaultsAndRead() throws IOException {
        // Fireball at spell level 1 needs 10, not the 1 from the old file. Ids without a namespace
        // resolve too, a higher spell level raises the requirement, and an unknown spell needs
        // only 1.
        assertEquals(10, SpellRequirements.required("irons_spellbooks:fireball", 1));
        assertTrue(Files.readString(file).contains("\"_schemaVersion\": 3"));
        assertEquals(14, SpellRequirements.required("fireball", 3));
        assertEquals(25, SpellRequirements.required("lightning_bolt", 10));
        assertEquals(1, SpellRequirements.required("irons_spellbooks:unknown", 5));
    }

    @Test
    void castsBelowTheRequiredMagicAreStoppedUnlessTheLocksAreOff() {
        ServerPlayer p = server.join("Alex");
        assertTrue(cancelled(p, "irons_spellbooks:fireball"));
        // A refused cast is explained on the action bar, and the client-side player is not stopped
        // here.
        assertEquals(List.of("This spell needs Magic 10 (you have 1)."), p.actionBar.stream().map(Component::getString).toList());
        assertFalse(cancelled(Minecraft.m_91087_().f_91074_, "irons_spellbooks:fireball"));

        // With SPELL_LOCKS off, Magic 1 may cast; finally turns the locks back on for the other
        // tests.
        MeltaDor.SPELL_LOCKS.set(false);
        try {
            assertFalse(cancelled(p, "irons_spellbooks:fireball"));
        } finally {
            MeltaDor.SPELL_LOCKS.set(true);
        }
        SkillboundApi.setLevel(p, "magic", 10);
        assertFalse(cancelled(p, "irons_spellbooks:fireball"));
    }

    @Test
    void onlyAMageCastsWithEnchantParticles() {
        server.join("Alex");
        FirstJoinTest.select("TANK");
        assertFalse(cancelled(server.players.get(0), "irons_spellbooks:firebolt"));
        // A tank's cast spawns no particles in the level, while a mage's spawns 6.
        assertTrue(server.m_129783_().particles.isEmpty());
        server.join("Bea");
        FirstJoinTest.select("MAGE");
        assertFalse(cancelled(server.players.get(1), "irons_spellbooks:firebolt"));
        assertEquals(6, server.m_129783_().particles.size());
    }
}
