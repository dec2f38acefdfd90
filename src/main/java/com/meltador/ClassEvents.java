/*
 * Keeps each player's class bonuses and server-wide class counts in step with the player's class,
 * skill levels and worn class armor. Login, the periodic tick and any outside caller all go
 * through refresh, which recomputes every modifier from scratch and writes it through set under a
 * fixed UUID, so repeated calls replace rather than stack. Damage and enchanting costs are
 * adjusted live in their event handlers from the same progress and affinity scaling. ClassData
 * holds the per-player class and counted flag that clone carries to the respawned player and
 * ensureCounted reads before adding to ClassStatsData.
 */
package com.meltador;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public final class ClassEvents {
    /**
     * Each modifier has its own fixed UUID so that set can find, compare and replace exactly the
     * modifier it added earlier; the base and KIT modifiers on the same attribute use different
     * UUIDs and therefore stack.
     */
    private static final UUID ARMOR = UUID.fromString("5e1d15f2-0b74-4e90-b70f-022001000001");
    private static final UUID TOUGH = UUID.fromString("5e1d15f2-0b74-4e90-b70f-022001000002");
    private static final UUID POWER = UUID.fromString("5e1d15f2-0b74-4e90-b70f-022001000003");
    private static final UUID CAST = UUID.fromString("5e1d15f2-0b74-4e90-b70f-022001000004");
    private static final UUID HEALTH = UUID.fromString("5e1d15f2-0b74-4e90-b70f-022001000005");
    private static final UUID SPEED = UUID.fromString("5e1d15f2-0b74-4e90-b70f-022001000006");
    private static final UUID MANA_REGEN = UUID.fromString("5e1d15f2-0b74-4e90-b70f-022001000007");
    private static final UUID KIT_ARMOR = UUID.fromString("5e1d15f2-0b74-4e90-b70f-022001000008");
    private static final UUID KIT_TOUGH = UUID.fromString("5e1d15f2-0b74-4e90-b70f-022001000009");
    private static final UUID KIT_ATTACK = UUID.fromString("5e1d15f2-0b74-4e90-b70f-02200100000a");
    private static final UUID KIT_SPEED = UUID.fromString("5e1d15f2-0b74-4e90-b70f-02200100000b");
    private static final UUID KIT_HEALTH = UUID.fromString("5e1d15f2-0b74-4e90-b70f-02200100000c");
    private static final UUID KIT_SPELL = UUID.fromString("5e1d15f2-0b74-4e90-b70f-02200100000d");
    private static final UUID KIT_REGEN = UUID.fromString("5e1d15f2-0b74-4e90-b70f-02200100000e");

    @SubscribeEvent public void login(PlayerEvent.PlayerLoggedInEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) {
            // The guide book is given only once per player.
            GuideBook.giveOnce(p);
            // Runs before the stats packet is built, so a player with a class who has not yet been
            // counted is included in the numbers sent.
            ensureCounted(p);
            // A player with no class is sent an empty string as the class name.
            BoundNetwork.CH.send(PacketDistributor.PLAYER.with(() -> p), new SyncClassPacket(ClassData.get(p) == null ? "" : ClassData.get(p).name()));
            // Open the class selection automatically when the config asks for
            // it and no class has been chosen yet.
            if (MeltaDor.FORCE_FIRST_SELECTION.get() && !ClassData.has(p)) {
                // The selection packet carries the current attacker, tank and mage counts from
                // ClassStatsData.
                BoundNetwork.CH.send(PacketDistributor.PLAYER.with(() -> p), statsPacket(p));
            }
            refresh(p);
        }
    }

    /**
     * Every clone, after death or on leaving the End, starts with empty persistent data, so each
     * copies the class when the original has one, and the guide flag. The counted flag is copied
     * with the class so that ensureCounted on a later login does not count the same player twice.
     */
    @SubscribeEvent public void clone(PlayerEvent.Clone e) {
        if (ClassData.has(e.getOriginal())) {
            ClassData.set(e.getEntity(), ClassData.get(e.getOriginal()));
            ClassData.setCounted(e.getEntity(), ClassData.counted(e.getOriginal()));
        }
        GuideBook.copyFlag(e.getOriginal(), e.getEntity());
    }

    @SubscribeEvent public void tick(TickEvent.PlayerTickEvent e) {
        // refresh runs only in the END phase, when f_46443_ is false, for a ServerPlayer whose
        // f_19797_ is a multiple of 20, so the modifiers are recomputed at that interval rather
        // than on every tick.
        if (e.phase == TickEvent.Phase.END && !e.player.m_9236_().f_46443_ && e.player instanceof ServerPlayer p && p.f_19797_ % 20 == 0) refresh(p);
    }

    @SubscribeEvent public void hurt(LivingHurtEvent e) {
        // Defense reduces incoming damage directly, capped at 95%.
        if (e.getEntity() instanceof Player p) {
            // value may exceed its cap when affinity applies, which the 0.95 limit then bounds;
            // for example r = 0.6 turns 10 damage into 4.
            double r = Math.min(0.95, value(p, "defense", MeltaDor.TANK_MAX.get()));
            if (r > 0.0) e.setAmount((float) (e.getAmount() * (1.0 - r)));
        }
        // Attack boosts outgoing melee/direct damage.
        if (e.getSource().m_7639_() instanceof Player p && e.getSource().m_7640_() == p) {
            double b = value(p, "attack", MeltaDor.ATTACK_MAX.get());
            if (b > 0.0) e.setAmount((float) (e.getAmount() * (1.0 + b)));
        }
    }

    @SubscribeEvent public void enchantCost(PlayerXpEvent.LevelChange e) {
        // Only a level decrease for a ServerPlayer whose f_36096_ is an EnchantmentMenu is
        // adjusted; gains and other level changes pass through untouched.
        if (e.getLevels() >= 0 || !(e.getEntity() instanceof ServerPlayer p) || !(p.f_36096_ instanceof EnchantmentMenu)) return;
        PlayerClass cls = ClassData.get(p);
        if (cls == null) return;
        double modifier = EnchantCostInfo.modifier(p);
        int before = EnchantCostInfo.totalPoints(p);
        // The level after the change is clamped at zero. The change keeps the progress into the
        // level, so lost counts the points between the current total and that level's total at
        // the same progress, never negative.
        int afterLevel = Math.max(0, p.f_36078_ + e.getLevels());
        int lost = Math.max(0, before - totalPoints(afterLevel, p.f_36080_));
        int adjustment = EnchantCostInfo.extraPoints(lost, modifier);
        // Nothing is done when EnchantCostInfo.extraPoints returns zero or less.
        if (adjustment <= 0) return;

        // A negative modifier refunds points; otherwise extra points are charged.
        p.m_20194_().execute(() -> p.m_6756_(modifier < 0 ? adjustment : -adjustment));
    }

    /**
     * Every value is recomputed from the current class, skill levels and worn armor. A value of
     * zero makes set remove that modifier, so a player without a class ends up with none of these
     * modifiers.
     */
    public static void refresh(ServerPlayer p) {
        set(p.m_21051_(Attributes.f_22284_), ARMOR, "MeltaDor Defense Armor", flat(p, "defense", MeltaDor.TANK_ARMOR_MAX.get()), AttributeModifier.Operation.ADDITION);

        // Armor and toughness use flat, so the config caps are added as plain amounts, while the
        // spell values below use value.
        set(p.m_21051_(Attributes.f_22285_), TOUGH, "MeltaDor Defense Toughness", flat(p, "defense", MeltaDor.TANK_TOUGHNESS_MAX.get()), AttributeModifier.Operation.ADDITION);

        // Iron's Spells attributes are looked up by registry id and skipped
        // if that mod is absent.
        setById(p, "irons_spellbooks:spell_power", POWER, "MeltaDor Spell Power",
                value(p, "magic", MeltaDor.MAGIC_POWER_MAX.get()), AttributeModifier.Operation.MULTIPLY_TOTAL);
        setById(p, "irons_spellbooks:cast_time_reduction", CAST, "MeltaDor Cast Time",
                value(p, "magic", MeltaDor.MAGIC_CAST_REDUCTION.get()), AttributeModifier.Operation.ADDITION);

        // The health, speed and regen values start at zero, so a class that matches no branch gets
        // those modifiers removed.
        PlayerClass cls = ClassData.get(p);
        double hp=0, speed=0, regen=0;
        if (cls == PlayerClass.TANK) {
            // Health is doubled per configured heart; for example 5 extra hearts at progress 0.5
            // gives 5.0 added. The tank speed value is negative, a multiplicative penalty.
            hp = 2.0 * MeltaDor.TANK_EXTRA_HEARTS.get() * progress(p, "defense");
            speed = -MeltaDor.TANK_SPEED_PENALTY.get() * progress(p, "defense");
        } else if (cls == PlayerClass.ATTACKER) {
            hp = 2.0 * MeltaDor.ATTACKER_EXTRA_HEARTS.get() * progress(p, "attack");
            speed = MeltaDor.ATTACKER_SPEED_BONUS.get() * progress(p, "attack");
        } else if (cls == PlayerClass.MAGE) {
            hp = 2.0 * MeltaDor.MAGE_EXTRA_HEARTS.get() * progress(p, "magic");
            regen = MeltaDor.MAGE_MANA_REGEN.get() * progress(p, "magic");
        }
        set(p.m_21051_(Attributes.f_22276_), HEALTH, "MeltaDor Class Health", hp, AttributeModifier.Operation.ADDITION);
        set(p.m_21051_(Attributes.f_22279_), SPEED, "MeltaDor Class Speed", speed, AttributeModifier.Operation.MULTIPLY_TOTAL);
        setById(p, "irons_spellbooks:mana_regen", MANA_REGEN, "MeltaDor Mage Mana Regen", regen, AttributeModifier.Operation.MULTIPLY_TOTAL);

        // Class armor bonuses scale with the number of matching pieces worn.
        int pieces = classArmorPieces(p, cls);
        // With three matching pieces kitFraction is 0.75, giving a tank 1.5 extra armor and 0.75
        // toughness.
        double kitFraction = pieces / 4.0;
        set(p.m_21051_(Attributes.f_22284_), KIT_ARMOR, "MeltaDor Tank Kit Armor",
                cls == PlayerClass.TANK ? 2.0 * kitFraction : 0.0, AttributeModifier.Operation.ADDITION);
        set(p.m_21051_(Attributes.f_22285_), KIT_TOUGH, "MeltaDor Tank Kit Toughness",
                cls == PlayerClass.TANK ? 1.0 * kitFraction : 0.0, AttributeModifier.Operation.ADDITION);
        set(p.m_21051_(Attributes.f_22281_), KIT_ATTACK, "MeltaDor Attacker Kit Damage",
                cls == PlayerClass.ATTACKER ? 0.08 * kitFraction : 0.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
        set(p.m_21051_(Attributes.f_22279_), KIT_SPEED, "MeltaDor Attacker Kit Speed",
                cls == PlayerClass.ATTACKER ? 0.05 * kitFraction : 0.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
        set(p.m_21051_(Attributes.f_22276_), KIT_HEALTH, "MeltaDor Mage Kit Health",
                cls == PlayerClass.MAGE ? 4.0 * kitFraction : 0.0, AttributeModifier.Operation.ADDITION);
        // Shares its attribute id with the POWER modifier but uses KIT_SPELL, so both modifiers
        // sit on spell power together.
        setById(p, "irons_spellbooks:spell_power", KIT_SPELL, "MeltaDor Mage Kit Spell Power",
                cls == PlayerClass.MAGE ? 0.08 * kitFraction : 0.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
        setById(p, "irons_spellbooks:mana_regen", KIT_REGEN, "MeltaDor Mage Kit Mana Regen",
                cls == PlayerClass.MAGE ? 0.10 * kitFraction : 0.0, AttributeModifier.Operation.MULTIPLY_TOTAL);

        // A mage with all four pieces passes 100, and with two pieces 50; other classes pass 0.
        ArcaneBoundCompat.applyMageArmorMana(p, cls == PlayerClass.MAGE ? (int) Math.round(100.0 * kitFraction) : 0);

        // Runs last, after all modifiers have changed: if m_21223_ now exceeds m_21233_, it is
        // lowered to that value.
        if (p.m_21223_() > p.m_21233_()) p.m_21153_(p.m_21233_());
    }

    /**
     * Counts stacks from m_6168_ whose item is a ClassArmorItem for the same class. With no class
     * the count is always 0.
     */
    private static int classArmorPieces(Player p, PlayerClass cls) {
        if (cls == null) return 0;
        int n = 0;
        for (ItemStack stack : p.m_6168_()) {
            if (stack.m_41720_() instanceof ClassArmorItem item && item.playerClass == cls) n++;
        }
        return n;
    }

    private static double progress(Player p, String id) {
        // max is at least 2, so the denominator is never below 1, and the level is at least 1.
        // With max 10 and level 4 progress is 3/9, about 0.33; level 1 always gives 0.
        int max = Math.max(2, SkillboundBridge.maxLevel());
        int lv = Math.max(1, SkillboundBridge.level(p, id));
        return Math.max(0.0, Math.min(1.0, (lv - 1.0) / (max - 1.0)));
    }

    private static double affinity(Player p, String id) {
        PlayerClass cls = ClassData.get(p);
        // The skill id is compared ignoring case. A matching class multiplies by 1 plus the
        // configured bonus, otherwise by 1.
        return cls != null && cls.skillId.equalsIgnoreCase(id) ? 1.0 + MeltaDor.CLASS_BONUS_MULTIPLIER.get() : 1.0;
    }

    /**
     * With cap 0.5, full progress and a class bonus of 0.25 the result is 0.625, so callers that
     * need a hard limit must clamp it.
     */
    private static double value(Player p, String id, double cap) {
        return cap * progress(p, id) * affinity(p, id);
    }

    private static double flat(Player p, String id, double cap) {
        return cap * progress(p, id) * affinity(p, id);
    }

    /**
     * Attributes from another mod are looked up by id, so a missing attribute skips the update
     * silently.
     */
    private static void setById(ServerPlayer p, String id, UUID u, String n, double a, AttributeModifier.Operation op) {
        Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(id));
        if (attribute != null) set(p.m_21051_(attribute), u, n, a, op);
    }

    /**
     * Amounts within 1e-9 of zero mean no modifier: an existing one is removed. An unchanged
     * operation and amount leaves the modifier in place. Anything else removes the old modifier
     * before adding the new one, so the UUID is never added twice.
     */
    private static void set(AttributeInstance instance, UUID u, String n, double amount, AttributeModifier.Operation op) {
        if (instance == null) return;
        AttributeModifier old = instance.m_22111_(u);
        if (Math.abs(amount) <= 1.0e-9) {
            if (old != null) instance.m_22120_(u);
            return;
        }
        if (old != null && old.m_22217_() == op && Math.abs(old.m_22218_() - amount) < 1.0e-9) return;
        if (old != null) instance.m_22120_(u);
        instance.m_22118_(new AttributeModifier(u, n, amount, op));
    }

    static int pointsAtStartOfLevel(int level) {
        if (level <= 16) return level * level + 6 * level;
        if (level <= 31) return (int) (2.5 * level * level - 40.5 * level + 360.0);
        return (int) (4.5 * level * level - 162.5 * level + 2220.0);
    }

    static int totalPoints(int level, float progress) {
        int next = level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
        return pointsAtStartOfLevel(level) + Math.round(progress * next);
    }

    /**
     * Adds the class to the server-wide counts at most once per player, guarded by the counted
     * flag, which is set only after the count is added.
     */
    private static void ensureCounted(ServerPlayer p) {
        PlayerClass cls = ClassData.get(p);
        if (cls == null || ClassData.counted(p)) return;
        ClassStatsData.get(p.m_20194_()).add(cls);
        ClassData.markCounted(p);
    }

    private static OpenClassSelectionPacket statsPacket(ServerPlayer p) {
        ClassStatsData stats = ClassStatsData.get(p.m_20194_());
        return new OpenClassSelectionPacket(stats.attackers(), stats.tanks(), stats.mages());
    }
}
