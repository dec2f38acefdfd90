/*
 * Checks the mod's public surface with only the base mod loaded. It covers the registered armor
 * items with their materials and tooltip, the skill-cost API other mods call, the Skillbound
 * bridge, and mage armor when ArcaneBound is absent. JUnit Jupiter builds a fresh instance for
 * every test method, so each test gets its own server field and its own players. A class is chosen
 * through FirstJoinTest.select, which sends the selection packet as the client would.
 */
package com.meltador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.darkleo.arcanebound.util.PlayerMagicData;
import com.meltador.example.Host;
import com.skillbound.api.SkillboundApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ApiTest {
    private final MinecraftServer server = new MinecraftServer(new HashMap<>());

    @BeforeAll
    static void load() { Host.load(); }

    @Test
    void eachClassArmorItemCarriesItsClassMaterialAndTooltip() {
        // Expected durability and defense per piece, indexed by ArmorItem.Type ordinal; the same
        // four pairs hold for every class, and only toughness differs between them.
        int[] durability = {110, 160, 150, 130}, defense = {1, 3, 2, 1};
        for (PlayerClass c : PlayerClass.values()) {
            for (ArmorItem.Type t : ArmorItem.Type.values()) {
                ItemStack stack = ModItems.stack(c, t);
                ClassArmorItem item = (ClassArmorItem) stack.m_41720_();
                String id = c.name().toLowerCase(Locale.ROOT);
                assertEquals(new ResourceLocation("meltador", id + "_" + t.name().toLowerCase(Locale.ROOT)), ForgeRegistries.ITEMS.getKey(item));
                assertEquals(1, stack.getCount());
                assertSame(c, item.playerClass);
                assertSame(t, item.getType());
                ArmorMaterial m = item.getMaterial();
                assertEquals("meltador:" + id, m.m_6082_());
                assertEquals(List.of(durability[t.ordinal()], defense[t.ordinal()]), List.of(m.m_266425_(t), m.m_7366_(t)));
                // Only the TANK material gives toughness, 1.0 per piece; the other classes give 0.
                assertEquals(c == PlayerClass.TANK ? 1.0f : 0.0f, m.m_6651_());
                // Every class material accepts the same repair item.
                assertTrue(m.m_6230_().test(new ItemStack(Items.f_42454_)));
            }
        }
        List<Component> tooltip = new ArrayList<>();
        // The level and flag arguments are null, so this tooltip works with only the stack and the
        // list it appends to.
        ModItems.MAGE_BOOTS.get().m_7373_(ModItems.stack(PlayerClass.MAGE, ArmorItem.Type.BOOTS), null, tooltip, null);
        assertEquals(List.of("Mage class armor", "Set bonus grows with each matching piece worn"), tooltip.stream().map(Component::getString).toList());
    }

    @Test
    void theApiAnswersClassAndPricesSkillLevelsByTier() {
        ServerPlayer p = server.join("Alex");
        // A classless player answers an empty id rather than null and pays the classless price: a
        // base of 100 at level 26 becomes 300.
        assertEquals("", MeltaDorApi.getClassId(p));
        assertEquals(300, MeltaDorApi.adjustSkillCost(p, "attack", 100, 26));
        FirstJoinTest.select("MAGE");

        assertEquals("mage", MeltaDorApi.getClassId(p));
        // Affinity applies only to the class skill, matched without regard to case: MAGIC gives
        // 1.1, attack 1.0.
        assertEquals(List.of(1.1, 1.0), List.of(MeltaDorApi.alignedBonusMultiplier(p, "MAGIC"), MeltaDorApi.alignedBonusMultiplier(p, "attack")));
        assertEquals(113, MeltaDorApi.adjustSkillCost(p, "magic", 100, 4));
        Locale locale = Locale.getDefault();
        // Under the Turkish locale, lower-casing MAGIC yields a dotless i, so getting 113 again
        // shows the skill id is matched independently of the default locale; the finally restores
        // the locale for later tests.
        Locale.setDefault(Locale.forLanguageTag("tr"));
        try {
            assertEquals(113, MeltaDorApi.adjustSkillCost(p, "MAGIC", 100, 4));
        } finally {
            Locale.setDefault(locale);
        }
        // Off-class skills are still priced by level for a mage: attack at 26 costs 345 against
        // 300 classless, and defense at 30 costs 650.
        assertEquals(345, MeltaDorApi.adjustSkillCost(p, "attack", 100, 26));
        assertEquals(650, MeltaDorApi.adjustSkillCost(p, "defense", 100, 30));
        // A zero base cost is raised to 1, while a skill no class uses (mining) and a null player
        // leave the cost as given.
        assertEquals(1, MeltaDorApi.adjustSkillCost(p, "magic", 0, 1));
        assertEquals(100, MeltaDorApi.adjustSkillCost(p, "mining", 100, 30));
        assertEquals(100, MeltaDorApi.adjustSkillCost(null, "magic", 100, 30));
        // The automatic client variant agrees with the server price for the selected MAGE, while
        // the explicit variant prices with the class passed in, so TANK gives 125 where MAGE gave
        // 113.
        assertEquals(113, MeltaDorApi.adjustSkillCostClientAuto(Minecraft.m_91087_().f_91074_, "magic", 100, 4));
        assertEquals(125, MeltaDorApi.adjustSkillCostClient(p, "magic", 100, 4, PlayerClass.TANK));
    }

    @Test
    void theBridgeReachesSkillbound() {
        ServerPlayer p = server.join("Alex");
        SkillboundApi.setLevel(p, "attack", 7);
        // An unset skill reads as level 1; the bridge reports a level cap of 35 and a base cost of
        // 35 for level 5.
        assertEquals(List.of(7, 1, 35, 35), List.of(SkillboundBridge.level(p, "attack"), SkillboundBridge.level(p, "magic"), SkillboundBridge.maxLevel(), SkillboundBridge.baseCost(5)));
        p.m_6756_(100);
        // After m_6756_(100), spending 30 through the bridge leaves 70 in f_36079_.
        SkillboundBridge.spendXp(p, 30);
        assertEquals(70, p.f_36079_);
    }

    @Test
    void withoutArcaneBoundAMagesPiecesLeaveManaAlone() {
        ServerPlayer p = server.join("Alex");
        FirstJoinTest.select("MAGE");
        BonusesTest.wear(p, PlayerClass.MAGE);
        ClassEvents.refresh(p);
        // The four mage pieces still add 4 to m_21233_ (24), but max mana stays at its base of 100
        // because arcanebound was not loaded.
        assertEquals(24, p.m_21233_());
        assertEquals(100, PlayerMagicData.getMaxMana(p));
    }
}
