/*
 * Gives the magic level a spell needs, from rules read once from
 * config/meltador/spell_requirements.json. The file is replaced by the bundled default when it is
 * missing, unparsable, lacking _schemaVersion or below version 3. Each object entry then becomes a
 * rule.
 */
package com.meltador;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

/** Carga del JSON; las configuraciones con esquema anterior se reemplazan por las predeterminadas. */
public final class SpellRequirements {
    /**
     * magic is the requirement at spell level 1; perSpellLevel is added for each level above 1.
     */
    public record Rule(int magic, int perSpellLevel) {}

    private static final int SCHEMA = 3;
    private static final Map<String, Rule> RULES = new HashMap<>();
    private static boolean loaded;

    public static int required(String spellId, int spellLevel) {
        load();
        Rule rule = RULES.get(spellId);
        // Ids without a namespace fall back to the irons_spellbooks: prefix, so "fireball" also
        // finds "irons_spellbooks:fireball".
        if (rule == null && spellId.indexOf(':') < 0) rule = RULES.get("irons_spellbooks:" + spellId);
        if (rule == null) return 1;
        int normalizedLevel = Math.max(1, spellLevel);
        // Clamped to 1..25, and levels below 1 count as 1. For example, magic 5, step 3 and level
        // 4 give 5 + 3*3 = 14.
        return Math.max(1, Math.min(25, rule.magic() + Math.max(0, normalizedLevel - 1) * rule.perSpellLevel()));
    }

    private static synchronized void load() {
        // loaded is set before reading, so after an exception the load is never retried and RULES
        // stays as far as it got.
        if (loaded) return; loaded = true;
        Path dir = FMLPaths.CONFIGDIR.get().resolve("meltador");
        Path path = dir.resolve("spell_requirements.json");
        try {
            Files.createDirectories(dir);
            boolean replace = Files.notExists(path);
            if (!replace) {
                try (var reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    JsonObject old = JsonParser.parseReader(reader).getAsJsonObject();
                    replace = !old.has("_schemaVersion") || old.get("_schemaVersion").getAsInt() < SCHEMA;
                } catch (Exception ignored) { replace = true; }
            }
            // If the bundled resource is missing, nothing is copied, and any existing file is
            // still read below.
            if (replace) try (InputStream in = SpellRequirements.class.getResourceAsStream("/defaultconfigs/spell_requirements.json")) {
                if (in != null) Files.copy(in, path, StandardCopyOption.REPLACE_EXISTING);
            }
            try (var reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                for (var entry : json.entrySet()) {
                    // Non-object entries such as _schemaVersion are skipped; missing fields
                    // default to magic 1 and step 0.
                    if (!entry.getValue().isJsonObject()) continue;
                    JsonObject value = entry.getValue().getAsJsonObject();
                    int magic = value.has("magic") ? value.get("magic").getAsInt() : 1;
                    int step = value.has("perSpellLevel") ? value.get("perSpellLevel").getAsInt() : 0;
                    RULES.put(entry.getKey(), new Rule(magic, step));
                }
            }
        } catch (Exception ex) {
            BoundLog.warn("No se pudo leer spell_requirements.json: " + ex.getMessage());
        }
    }
}
