/*
 * Drives the class bonuses end to end with both Iron's Spellbooks and ArcaneBound loaded. It
 * covers attribute bonuses from class skill and worn pieces, damage scaling in LivingHurtEvent,
 * and the XP charge or refund when levels are spent in an enchanting menu. It also checks the
 * enchanting cost overlay drawn on the client. Bonuses are applied either by server ticks or by
 * calling ClassEvents.refresh directly. Config values a test changes live in static MeltaDor
 * holders shared by all tests, so they are put back in finally blocks.
 */
package com.meltador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.darkleo.arcanebound.util.PlayerMagicData;
import com.meltador.example.Host;
import com.skillbound.api.SkillboundApi;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BonusesTest {
    private final MinecraftServer server = new MinecraftServer(new HashMap<>());
    private final Minecraft mc = Minecraft.m_91087_();

    @BeforeAll
    static void load() { Host.load("irons_spellbooks", "arcanebound"); }

    /**
     * The skill level is set before the class is selected, so the bonuses applied at selection
     * already see it; a null class leaves the player classless.
     */
    private ServerPlayer player(String name, String cls, String skill, int level) {
        ServerPlayer p = server.join(name);
        SkillboundApi.setLevel(p, skill, level);
        if (cls != null) FirstJoinTest.select(cls);
        return p;
    }

    /** Puts all four of a class's armor pieces on. */
    static void wear(Player p, PlayerClass c) {
        for (ArmorItem.Type t : ArmorItem.Type.values()) p.m_8061_(EquipmentSlot.values()[3 - t.ordinal()], ModItems.stack(c, t));
    }

    private static double value(Player p, Attribute a) { return p.m_21051_(a).getValue(); }
    /**
     * Looks up an Iron's Spellbooks attribute by id in the Forge registry, where Host.load
     * registered it.
     */
    private static double spells(Player p, String id) { return value(p, ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("irons_spellbooks", id))); }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    @Test
    void ticksRefreshTankBonusesWithoutStackingAndAClearedClassLosesThem() {
        ServerPlayer p = player("Alex", "TANK", "defense", 35);
        wear(p, PlayerClass.TANK);
        // Two rounds of 20 ticks must give identical values, which shows each refresh replaces its
        // modifiers instead of adding another copy.
        for (int round = 0; round < 2; round++) {
            ticks(20);
            assertEquals(4.4 + 2.0, value(p, Attributes.f_22284_), 1e-9);
            assertEquals(2.2 + 1.0, value(p, Attributes.f_22285_), 1e-9);
            assertEquals(80, p.m_21233_());
            // For a full-defense tank, the f_22279_ value is 0.85 of its base 0.1.
            assertEquals(0.1 * 0.85, value(p, Attributes.f_22279_), 1e-9);
        }
        // With m_21153_(80) applied first, the final check shows m_21223_ ending at 20 once the
        // class and its bonuses are gone.
        p.m_21153_(80);
        ClassData.clear(p);
        ClassEvents.refresh(p);
        // A cleared class loses every bonus on refresh: the four values return to 4.0, 2.0, 20.0
        // and 0.1.
        assertEquals(List.of(4.0, 2.0, 20.0, 0.1), List.of(value(p, Attributes.f_22284_), value(p, Attributes.f_22285_), value(p, Attributes.f_22276_), value(p, Attributes.f_22279_)));
        assertEquals(20, p.m_21223_());
    }

    @Test
    void aMageGetsSpellAttributesAndArcaneManaForItsPieces() {
        ServerPlayer p = player("Alex", "MAGE", "magic", 35);
        wear(p, PlayerClass.MAGE);
        ClassEvents.refresh(p);
        // Spell power is the skill factor 1.275 times 1.08, the +8% armor line shown on the
        // selection screen; cast time reduction gets only 1.275, and mana regen gets 1.3 times
        // 1.1.
        assertEquals(1.275 * 1.08, spells(p, "spell_power"), 1e-9);
        assertEquals(1.275, spells(p, "cast_time_reduction"), 1e-9);
        assertEquals(1.3 * 1.1, spells(p, "mana_regen"), 1e-9);
        // Max health is base 20, plus 20 at max Magic, plus 4 from the armor, matching the
        // screen's +10 hearts and +2 hearts.
        assertEquals(20 + 20 + 4, p.m_21233_());
        // With ArcaneBound loaded, max mana is 200 with four pieces and 150 after two are removed,
        // so each piece adds 25 over the base 100 that ApiTest sees without it.
        assertEquals(200, PlayerMagicData.getMaxMana(p));

        p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        p.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        ClassEvents.refresh(p);
        assertEquals(150, PlayerMagicData.getMaxMana(p));
    }

    /**
     * Posts a 10-point hit whose source has the given causing and direct entities, and returns the
     * amount left after the mod's handlers.
     */
    private static float hurt(Player target, Entity cause, Entity direct) {
        LivingHurtEvent e = new LivingHurtEvent(target, new DamageSource(cause, direct), 10);
        MinecraftForge.EVENT_BUS.post(e);
        return e.getAmount();
    }

    @Test
    void defenseCutsDamageTakenAndAttackRaisesDirectHitsOnly() {
        ServerPlayer attacker = player("Bea", "ATTACKER", "attack", 35);
        ServerPlayer tank = player("Alex", "TANK", "defense", 35);
        // A tank at Defense 35 takes 6.15 of 10. A direct hit from an attacker multiplies that by
        // 1.33, but when the direct entity is some other entity the attack bonus is not applied.
        assertEquals(6.15, hurt(tank, null, null), 1e-4);
        assertEquals(6.15 * 1.33, hurt(tank, attacker, attacker), 1e-4);
        assertEquals(6.15, hurt(tank, attacker, new Entity(attacker.m_9236_()) {}), 1e-4);
        // Raising TANK_MAX to 1.0 brings the result down to 0.5, so the damage cut is bounded by
        // this setting; finally puts back 0.35 for the other tests.
        MeltaDor.TANK_MAX.set(1.0);
        try {
            assertEquals(0.5, hurt(tank, null, null), 1e-4);
        } finally {
            MeltaDor.TANK_MAX.set(0.35);
        }
    }

    /** Spends or gains levels from level 30 with a menu open, lets the server run its tasks, and returns the points left. */
    private int enchant(ServerPlayer p, int levels, AbstractContainerMenu menu) {
        // Level 30 is a fixed start, so the expected totals are exact point counts; the open menu
        // is what separates an enchant from other level changes.
        p.f_36078_ = 30;
        p.f_36096_ = menu;
        p.giveExperienceLevels(levels);
        // The tick lets the server run the task the level change queued, so the charge or refund
        // is in place before the points are read.
        server.tick();
        return EnchantCostInfo.totalPoints(p);
    }

    @Test
    void enchantingChargesTanksExtraPointsAndRefundsMages() {
        // 1089 is the expected total at level 27. The class charge moves it by 84 either way: the
        // tank pays and the mage, whose modifier is the negative of the tank's, is refunded.
        assertEquals(1089 - 84, enchant(player("Alex", "TANK", "defense", 35), -3, new EnchantmentMenu()));
        ServerPlayer mage = player("Bea", "MAGE", "magic", 35);
        assertEquals(-0.275, EnchantCostInfo.modifier(mage), 1e-9);
        assertEquals(1089 + 84, enchant(mage, -3, new EnchantmentMenu()));
        ServerPlayer halfway = player("Cid", "TANK", "defense", 35);
        halfway.f_36080_ = 0.5f;
        // Half a level of progress at the start changes the points spent, and with them the
        // charge: 86 instead of 84.
        assertEquals(1138 - 86, enchant(halfway, -3, new EnchantmentMenu()));
    }

    @Test
    void levelGainsOtherMenusAndClasslessPlayersPassUntouched() {
        ServerPlayer tank = player("Alex", "TANK", "defense", 35);
        // Gaining three levels gives 1758 with no class charge; spending with no menu open, or as
        // a classless player, leaves the plain 1089.
        assertEquals(1758, enchant(tank, 3, new EnchantmentMenu()));
        assertEquals(1089, enchant(tank, -3, null));
        assertEquals(1089, enchant(player("Bea", null, "magic", 35), -3, new EnchantmentMenu()));
    }

    private List<String> overlay() {
        LocalPlayer local = mc.f_91074_;
        // Level 2 with an enchanting menu and screen open is the state the overlay draws for; each
        // option line shows what that enchant would add.
        local.f_36078_ = 2;
        local.f_36096_ = new EnchantmentMenu();
        mc.m_91152_(new EnchantmentScreen());
        return mc.render().texts.stream().map(GuiGraphics.Text::text).toList();
    }

    @Test
    void theOverlayShowsTheClassCostAndWhatCantBeAfforded() {
        player("Alex", "TANK", "defense", 35);
        // The header shows the 0.275 modifier rounded to 28%. Option 2 is flagged as unaffordable
        // at level 2 and drawn in the colour checked below, and option 3 adds nothing.
        assertEquals(List.of("Tanque: +28% XP", "Coste adicional estimado:", "Opcion 1: +2 XP", "Opcion 2: +4 XP - FALTA XP", "Opcion 3: +0 XP"), overlay());
        assertEquals(0xFF5555, mc.render().texts.get(3).colour());
    }

    @Test
    void theOverlayHidesInCreativeAndWithoutAClass() {
        player("Alex", "MAGE", "magic", 35);
        // With f_35937_ set, as with no class, the overlay draws nothing.
        mc.f_91074_.m_150110_().f_35937_ = true;
        assertTrue(overlay().isEmpty());
        player("Bea", null, "magic", 35);
        assertTrue(overlay().isEmpty());
    }
}
