/*
 * Checks what Host.load("irons_spellbooks") leaves behind: twelve ClassArmorItem items under
 * meltador, a first config of type COMMON named meltador-common.toml on MeltaDor.SPEC, three
 * ordered network messages and exactly five event-bus subscribers.
 */
package com.meltador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.meltador.example.Host;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loadingTheModRegistersItemsConfigMessagesAndHandlers() {
        Host.load("irons_spellbooks");

        // Only meltador keys whose value is a ClassArmorItem count, so other items there don't
        // change the twelve.
        assertEquals(12, ForgeRegistries.ITEMS.getKeys().stream()
                .filter(k -> k.namespace().equals("meltador") && ForgeRegistries.ITEMS.getValue(k) instanceof ClassArmorItem).count());

        ModConfig config = ModLoadingContext.get().configs.get(0);
        assertEquals(List.of(ModConfig.Type.COMMON, "meltador-common.toml"), List.of(config.type(), config.fileName()));
        assertSame(MeltaDor.SPEC, config.spec());

        // Comparing List.copyOf of the key set checks order too, so ids 0, 1 and 2 pair with these
        // classes in turn.
        assertEquals(List.of(SelectClassPacket.class, OpenClassSelectionPacket.class, SyncClassPacket.class), List.copyOf(BoundNetwork.CH.messages.keySet()));
        assertEquals(List.of("0 PLAY_TO_SERVER", "1 PLAY_TO_CLIENT", "2 PLAY_TO_CLIENT"), BoundNetwork.CH.messages.values().stream()
                .map(m -> m.id() + " " + m.direction().map(NetworkDirection::name).orElse("")).toList());

        // A listener whose target is a Class counts as that class, any other by its runtime class,
        // and the Set drops duplicates.
        Set<Object> subscribed = MinecraftForge.EVENT_BUS.listeners.stream()
                .map(l -> l.target() instanceof Class<?> c ? c : l.target().getClass()).collect(Collectors.toSet());
        assertEquals(Set.of(ClassEvents.class, TabClassEvents.class, BoundCommands.class, IronSpellsCompat.class, EnchantCostOverlay.class), subscribed);
    }
}
