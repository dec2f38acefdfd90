/*
 * Declares the mod's common configuration and wires up its startup. A static initializer builds
 * one ForgeConfigSpec whose values sit in the public fields that other classes read through get(),
 * such as the cost tiers and affinity values used by MeltaDorApi. The constructor registers
 * items, this spec, the network channel and the event handlers. It adds the Iron's Spellbooks
 * handler only when that mod is loaded.
 */
package com.meltador;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("meltador")
public final class MeltaDor {
    public static final String MODID = "meltador";
    public static final ForgeConfigSpec SPEC;

    /**
     * The cost multipliers for the level being bought, in the tiers 1-10, 11-20, 21-25, 26-30 and
     * 31 up, as picked in MeltaDorApi.adjust. Each is clamped to 1.0-20.0, so a tier alone never
     * makes a level cheaper than its base cost.
     */
    public static final ForgeConfigSpec.DoubleValue COST_1_10;
    public static final ForgeConfigSpec.DoubleValue COST_11_20;
    public static final ForgeConfigSpec.DoubleValue COST_21_25;
    public static final ForgeConfigSpec.DoubleValue COST_26_30;
    public static final ForgeConfigSpec.DoubleValue COST_31_PLUS;
    /**
     * Applied in adjust on top of the tier only when the player has a class whose skill differs
     * from the one being raised. With defaults, buying level 28 costs 3.0 × 1.15 = 3.45 times
     * base.
     */
    public static final ForgeConfigSpec.DoubleValue SECONDARY_26_30;
    public static final ForgeConfigSpec.DoubleValue SECONDARY_31_PLUS;
    /**
     * Added to 1.0 by MeltaDorApi.alignedBonusMultiplier, so the default 0.10 yields 1.10 for
     * the class's own skill and 1.0 for any other.
     */
    public static final ForgeConfigSpec.DoubleValue CLASS_BONUS_MULTIPLIER;
    /**
     * Subtracted from 1.0 in adjust for the aligned skill, so 0.10 scales a level-5 cost by 1.25 ×
     * 0.90 = 1.125.
     */
    public static final ForgeConfigSpec.DoubleValue AFFINITY_XP_DISCOUNT;

    public static final ForgeConfigSpec.DoubleValue ATTACK_MAX;
    public static final ForgeConfigSpec.DoubleValue TANK_MAX;
    public static final ForgeConfigSpec.DoubleValue TANK_ARMOR_MAX;
    public static final ForgeConfigSpec.DoubleValue TANK_TOUGHNESS_MAX;
    public static final ForgeConfigSpec.DoubleValue MAGIC_POWER_MAX;
    public static final ForgeConfigSpec.DoubleValue MAGIC_CAST_REDUCTION;
    public static final ForgeConfigSpec.DoubleValue MAGIC_ENCHANT_DISCOUNT;

    public static final ForgeConfigSpec.DoubleValue TANK_EXTRA_HEARTS;
    public static final ForgeConfigSpec.DoubleValue ATTACKER_EXTRA_HEARTS;
    public static final ForgeConfigSpec.DoubleValue MAGE_EXTRA_HEARTS;

    public static final ForgeConfigSpec.DoubleValue TANK_SPEED_PENALTY;
    public static final ForgeConfigSpec.DoubleValue ATTACKER_SPEED_BONUS;
    public static final ForgeConfigSpec.DoubleValue MAGE_MANA_REGEN;

    public static final ForgeConfigSpec.BooleanValue SPELL_LOCKS;
    public static final ForgeConfigSpec.BooleanValue CLASS_VISUALS;

    public static final ForgeConfigSpec.BooleanValue FORCE_FIRST_SELECTION;

    static {
        // Each push opens a named section that the following keys are nested under in the config
        // file, and each pop closes it. Every push here is paired with a pop before the next
        // section starts, so no key lands in the wrong table.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.push("class_selection");
        // define gives a plain boolean entry. defineInRange entries carry a min and max that Forge
        // checks, correcting out-of-range values when the file is read.
        FORCE_FIRST_SELECTION = b.define("forceFirstSelection", true);
        CLASS_BONUS_MULTIPLIER = b
            .comment("0.10 = +10% aligned class bonus")
            .defineInRange("alignedBonusMultiplier", 0.10, 0.0, 1.0);
        AFFINITY_XP_DISCOUNT = b
            .comment("0.10 = 10% cheaper affinity skill")
            .defineInRange("affinitySkillXpDiscount", 0.10, 0.0, 1.0);
        b.pop();

        b.push("specialization_costs");
        COST_1_10 = b.defineInRange("level1To10", 1.25, 1.0, 20.0);
        COST_11_20 = b.defineInRange("level11To20", 1.5, 1.0, 20.0);
        COST_21_25 = b.defineInRange("level21To25", 2.0, 1.0, 20.0);
        COST_26_30 = b.defineInRange("level26To30", 3.0, 1.0, 20.0);
        COST_31_PLUS = b.defineInRange("level31Plus", 5.0, 1.0, 20.0);

        SECONDARY_26_30 = b
            .comment("Extra XP multiplier for a non-aligned primary discipline when buying levels 26-30. Applied on top of the normal specialization curve.")
            .defineInRange("secondaryDisciplineLevel26To30", 1.15, 1.0, 10.0);
        SECONDARY_31_PLUS = b
            .comment("Extra XP multiplier for a non-aligned primary discipline when buying level 31 or higher. Applied on top of the normal specialization curve.")
            .defineInRange("secondaryDisciplineLevel31Plus", 1.30, 1.0, 10.0);
        b.pop();

        b.push("bonuses");
        ATTACK_MAX = b.comment("0.30 = +30% weapon damage at max skill level before class affinity.")
            .defineInRange("attackerWeaponDamageAtMax", 0.30, 0.0, 1.0);

        TANK_MAX = b.comment("0.35 = 35% damage reduction at max Defense level before class affinity. A Tank with the default +10% class bonus reaches 38.5% effective reduction at max level. Configurable up to 90%.")
            .defineInRange("tankDamageReductionAtMax", 0.35, 0.0, 1.0);
        TANK_ARMOR_MAX = b.comment("Flat armor granted at max defense level.")
            .defineInRange("tankArmorAtMax", 4.0, 0.0, 30.0);
        TANK_TOUGHNESS_MAX = b.comment("Flat armor toughness granted at max defense level.")
            .defineInRange("tankArmorToughnessAtMax", 2.0, 0.0, 20.0);

        MAGIC_POWER_MAX = b.comment("0.25 = +25% spell power at max Magic before class affinity. Max configurable 100%.")
            .defineInRange("mageSpellPowerAtMax", 0.25, 0.0, 1.0);
        MAGIC_CAST_REDUCTION = b.comment("0.25 = 25% cast-time reduction at max Magic before class affinity. Max configurable 100%.")
            .defineInRange("mageCastTimeReductionAtMax", 0.25, 0.0, 1.0);
        MAGIC_ENCHANT_DISCOUNT = b.comment("0.25 = refund 25% of XP POINTS consumed by enchanting at max Magic before class affinity. Required levels and lapis remain vanilla.")
            .defineInRange("mageEnchantXpPointDiscountAtMax", 0.25, 0.0, 1.0);
        TANK_EXTRA_HEARTS = b.comment("Extra real hearts for Tank at max Defense. 30 = three extra rows.")
            .defineInRange("tankExtraHeartsAtMax", 30.0, 0.0, 100.0);
        ATTACKER_EXTRA_HEARTS = b.comment("Extra real hearts for Attacker at max Attack. 20 = two extra rows.")
            .defineInRange("attackerExtraHeartsAtMax", 20.0, 0.0, 100.0);
        MAGE_EXTRA_HEARTS = b.comment("Extra real hearts for Mage at max Magic. 10 = one extra row.")
            .defineInRange("mageExtraHeartsAtMax", 10.0, 0.0, 100.0);
        TANK_SPEED_PENALTY = b.comment("Movement speed penalty for Tank at max Defense. 0.15 = -15%.")
            .defineInRange("tankMovementSpeedPenaltyAtMax", 0.15, 0.0, 0.90);
        ATTACKER_SPEED_BONUS = b.comment("Movement speed bonus for Attacker at max Attack. 0.15 = +15%.")
            .defineInRange("attackerMovementSpeedBonusAtMax", 0.15, 0.0, 2.0);
        MAGE_MANA_REGEN = b.comment("Iron's Spellbooks mana regeneration bonus for Mage at max Magic. 0.30 = +30%. Only applied when Iron's Spellbooks is installed.")
            .defineInRange("mageManaRegenAtMax", 0.30, 0.0, 5.0);
        b.pop();

        b.push("interface");
        CLASS_VISUALS = b.define("classVisualEffects", true);
        b.pop();

        b.push("irons_spells");
        SPELL_LOCKS = b.define("enableSpellLevelRequirements", true);
        b.pop();

        // Built only after every value above is defined; the spec covers exactly the entries
        // defined before this call.
        SPEC = b.build();
    }

    public MeltaDor() {
        ModItems.register(FMLJavaModLoadingContext.get().getModEventBus());
        // Registering the spec as a COMMON config under this file name is what lets the value
        // fields above return settings from the file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC, "meltador-common.toml");

        // init hands out message ids in call order, so it is run exactly once, here during
        // construction.
        BoundNetwork.init();

        // Instances are registered, so each handler's non-static subscribed methods receive events
        // from the Forge bus.
        MinecraftForge.EVENT_BUS.register(new ClassEvents());
        MinecraftForge.EVENT_BUS.register(new TabClassEvents());
        MinecraftForge.EVENT_BUS.register(new BoundCommands());

        // Without irons_spellbooks no IronSpellsCompat is created or registered, so none of its
        // handlers run.
        if (ModList.get().isLoaded("irons_spellbooks")) {
            MinecraftForge.EVENT_BUS.register(new IronSpellsCompat());
        }
    }
}
