/*
 * Follows a player from first login to a chosen class. It covers the guide book, the selection
 * screen and its counts, the screen's paging and confirm dialog, and the server's handling of the
 * selection packet with its chat message, kit, bonuses and client sync. Later tests cover
 * respawns, full inventories and a server restart. The helpers select() and counts() are also used
 * by the other test classes.
 */
package com.meltador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.meltador.example.Host;
import com.mojang.authlib.GameProfile;
import com.skillbound.api.SkillboundApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FirstJoinTest {
    private final MinecraftServer server = new MinecraftServer(new HashMap<>());
    private final Minecraft mc = Minecraft.m_91087_();

    @BeforeAll
    static void load() { Host.load(); }

    /**
     * The packet names no player; as the other tests show, the selection applies to the player who
     * joined most recently.
     */
    static void select(String id) { BoundNetwork.CH.sendToServer(new SelectClassPacket(id)); }
    /**
     * Posts the login event directly, so a second login can be tried without joining again.
     */
    private static void login(Player p) { MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p)); }
    private static long books(Player p) { return p.m_150109_().items.stream().filter(s -> s.m_41720_() == Items.f_42615_).count(); }
    private static List<Object> items(List<ItemStack> stacks) { return stacks.stream().map(s -> (Object) s.m_41720_()).toList(); }

    /** The attacker, tank and mage counts that the open selection screen was made with. */
    static List<Integer> counts(Screen screen) throws ReflectiveOperationException {
        List<Integer> counts = new ArrayList<>();
        for (String name : List.of("attackers", "tanks", "mages")) {
            var field = ClassSelectionScreen.class.getDeclaredField(name);
            field.setAccessible(true);
            counts.add(field.getInt(screen));
        }
        return counts;
    }

    @Test
    void firstLoginGivesTheGuideOnceAndOpensTheScreenWithTheCounts() throws ReflectiveOperationException {
        ClassStatsData stats = ClassStatsData.get(server);
        // Two tanks and a mage are counted before Alex joins, so the screen must open with 0, 2,
        // 1.
        stats.add(PlayerClass.TANK);
        stats.add(PlayerClass.TANK);
        stats.add(PlayerClass.MAGE);
        ServerPlayer p = server.join("Alex");

        // The guide lands in the first inventory slot.
        CompoundTag book = p.m_150109_().items.get(0).m_41784_();
        assertEquals("MeltaDor • Skillbound", book.m_128461_("title"));
        ListTag pages = (ListTag) book.get("pages");
        assertEquals(12, pages.size());
        // Every page's JSON text must be resolved; a text still starting with book.meltador would
        // be an untranslated key.
        for (Tag page : pages) {
            String text = JsonParser.parseString(((StringTag) page).data()).getAsJsonObject().get("text").getAsString();
            assertFalse(text.startsWith("book.meltador"), text);
        }
        assertEquals(List.of(0, 2, 1), counts(mc.screen));
        assertNull(ClientClassState.get());

        // A second login must not add another book.
        login(p);
        assertEquals(1, books(p));
    }

    @Test
    void aPlayerWithAClassIsCountedOnceAndSyncedWithoutAScreen() {
        ServerPlayer p = server.join("Alex");
        // Setting the class directly skips the packet, so counting and sync happen at login;
        // logging in twice still counts the tank only once.
        ClassData.set(p, PlayerClass.TANK);
        // The screen is cleared first, so the final null shows that login opened no screen for a
        // player who already has a class.
        mc.screen = null;
        login(p);
        login(p);
        assertEquals(1, ClassStatsData.get(server).tanks());
        assertSame(PlayerClass.TANK, ClientClassState.get());
        assertNull(mc.screen);
    }

    @Test
    void noScreenOpensWithForceFirstSelectionOff() {
        MeltaDor.FORCE_FIRST_SELECTION.set(false);
        try {
            server.join("Alex");
            assertNull(mc.screen);
        } finally {
            // Restored in finally because the config value is shared by every later test.
            MeltaDor.FORCE_FIRST_SELECTION.set(true);
        }
    }

    @Test
    void theGuideIsDroppedWhenTheInventoryIsFull() {
        // The player is built directly instead of joined, so the only guide delivery is the login
        // below, into a full inventory.
        ServerPlayer p = new ServerPlayer(server.m_129783_(), new GameProfile("Alex"));
        Collections.fill(p.m_150109_().items, new ItemStack(Items.f_42454_));
        login(p);
        assertEquals(List.of(Items.f_42615_), items(p.dropped));
    }

    @Test
    void theScreenPagesPreviewsAndConfirmsAClass() {
        ServerPlayer p = server.join("Alex");
        ItemStack own = new ItemStack(Items.f_42740_);
        mc.f_91074_.m_8061_(EquipmentSlot.HEAD, own);
        List<String> titles = new ArrayList<>();
        // Titles are read before each press: two forward steps, then a third that wraps from Mage
        // back to Tank, then a back step that leaves Mage showing.
        for (String arrow : List.of("›", "›", "›", "‹")) {
            titles.add(mc.render().texts.get(1).text());
            Host.press(arrow);
        }
        assertEquals(List.of("Tank", "Attacker", "Mage", "Tank"), titles);

        GuiGraphics g = mc.render();
        assertEquals(List.of("Mage", "Role: Spellcaster", "Health: +10 hearts at max Magic", "Primary skill: Magic",
                "Affinity: +10% to class bonuses", "Class armor: +2 hearts, +8% spell power"),
                g.texts.subList(1, 7).stream().map(GuiGraphics.Text::text).toList());
        // The preview lists the class's gear and shows one item in the last worn slot, while the
        // local player's own helmet stays in place, so previewing equips nothing.
        assertEquals(List.of(Items.f_42407_, Items.f_42736_, Items.f_42736_), items(g.items));
        assertEquals(Arrays.asList(null, null, null, Items.f_42407_), items(g.worn));
        assertSame(own, mc.f_91074_.m_6844_(EquipmentSlot.HEAD));

        // Choose opens a confirm dialog and Cancel leaves without selecting; Choose then Confirm
        // closes the screen and sets the class on both client and server.
        Host.press("Choose");
        assertEquals("Become a Mage?", mc.render().texts.get(2).text());
        Host.press("Cancel");
        Host.press("Choose");
        Host.press("Confirm");
        assertNull(mc.screen);
        assertSame(PlayerClass.MAGE, ClientClassState.get());
        assertSame(PlayerClass.MAGE, ClassData.get(p));
    }

    @Test
    void theServerSetsTheClassOnceWithMessageKitBonusesAndSync() {
        ServerPlayer p = server.join("Alex");
        SkillboundApi.setLevel(p, "defense", 35);
        ItemStack worn = new ItemStack(Items.f_42740_);
        p.m_8061_(EquipmentSlot.HEAD, worn);
        // The lower-case id is accepted, and the later MAGE selection is ignored because a class
        // is already set: one tank is counted and one message sent.
        select("tank");
        select("MAGE");

        assertSame(PlayerClass.TANK, ClassData.get(p));
        assertEquals(List.of(0, 1, 0), List.of(ClassStatsData.get(server).attackers(), ClassStatsData.get(server).tanks(), ClassStatsData.get(server).mages()));
        assertEquals(List.of("You are now a Tank. Your class skill is DEFENSE."), p.chat.stream().map(Component::getString).toList());
        // The kit fills the armor slots while the helmet already worn stays where it was; max
        // health 80 shows the Defense 35 bonus applied at selection.
        assertEquals(Arrays.asList(Items.f_42463_, null, Items.f_42408_, Items.f_42740_), items((List<ItemStack>) p.m_6168_()));
        assertEquals(List.of(Items.f_42615_, Items.f_42740_, Items.f_42407_), items(p.m_150109_().items.subList(0, 3)));
        assertEquals(80, p.m_21233_());
        assertSame(PlayerClass.TANK, ClientClassState.get());
    }

    @Test
    void anUnknownClassIsIgnored() {
        ServerPlayer p = server.join("Alex");
        // An id that matches no class changes nothing and sends no chat.
        select("rogue");
        assertNull(ClassData.get(p));
        assertTrue(p.chat.isEmpty());
    }

    @Test
    void kitThatTheFullInventoryCantHoldIsDropped() {
        ServerPlayer p = server.join("Alex");
        // With every slot filled, the kit item that finds no room is dropped, while the armor
        // slots still receive their pieces.
        Collections.fill(p.m_150109_().items, new ItemStack(Items.f_42454_));
        select("ATTACKER");
        assertEquals(List.of(Items.f_42420_), items(p.dropped));
        assertEquals(Arrays.asList(Items.f_42463_, null, null, Items.f_42407_), items((List<ItemStack>) p.m_6168_()));
    }

    @Test
    void deathAndTheEndsExitKeepClassCountAndGuide() {
        ServerPlayer p = server.join("Alex");
        select("MAGE");
        // Both respawn kinds keep the class and the counted flag without counting again, and no
        // respawned player, classed or not, receives another guide.
        ServerPlayer respawned = server.respawn(p, true);
        assertSame(PlayerClass.MAGE, ClassData.get(respawned));
        login(respawned);
        assertEquals(0, books(respawned));
        assertEquals(1, ClassStatsData.get(server).mages());

        ServerPlayer back = server.respawn(respawned, false);
        assertSame(PlayerClass.MAGE, ClassData.get(back));
        assertTrue(ClassData.counted(back));
        login(back);
        assertEquals(0, books(back));

        ServerPlayer classless = server.respawn(server.join("Bea"), true);
        login(classless);
        assertEquals(0, books(classless));
    }

    @Test
    void classCountsSurviveARestart() {
        // The two servers share one save map, so what the first writes on stop is what the second
        // reads back as 0, 1, 1.
        Map<String, CompoundTag> save = new HashMap<>();
        MinecraftServer first = new MinecraftServer(save);
        first.join("Alex");
        select("TANK");
        first.join("Bea");
        select("MAGE");
        first.stop();

        ClassStatsData stats = ClassStatsData.get(new MinecraftServer(save));
        assertEquals(List.of(0, 1, 1), List.of(stats.attackers(), stats.tanks(), stats.mages()));
    }
}
