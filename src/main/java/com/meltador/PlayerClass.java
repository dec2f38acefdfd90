/*
 * Defines three classes, each with a translation key and a skill id. byId matches the enum name or
 * the skill id, ignoring case, so "magic" gives MAGE; anything else, including null, gives null.
 */
package com.meltador;

public enum PlayerClass {
    ATTACKER("meltador.attacker", "attack"),
    TANK("meltador.tank", "defense"),
    MAGE("meltador.mage", "magic");

    public final String translationKey;
    public final String skillId;
    PlayerClass(String translationKey, String skillId) { this.translationKey = translationKey; this.skillId = skillId; }

    public static PlayerClass byId(String id) {
        if (id == null) return null;
        for (PlayerClass c : values()) if (c.name().equalsIgnoreCase(id) || c.skillId.equalsIgnoreCase(id)) return c;
        return null;
    }
}
