// Stand-in for Minecraft's MutableComponent: its text or translation key with arguments, appended siblings
// and a colour kept beside the text. getString resolves keys through the en_us.json of every assets/*/lang/
// on the classpath (Forge loads mods' English on a server too), formatting %s and %1$s with the arguments;
// a missing key reads as the key.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;

/**
 * Builds literal or translated text with siblings; unlike Minecraft, its colour is a bare
 * ChatFormatting rather than a full Style, and English loads once.
 */
public class MutableComponent implements Component {
    private static Map<String, String> english;
    private final String text, key;
    private final Object[] args;
    public final List<Component> siblings = new ArrayList<>();
    public ChatFormatting style;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130940_(ChatFormatting style) { this.style = style; return this; }

    @Override public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    @Override public String getString() {
        StringBuilder b = new StringBuilder(key == null ? text : translated());
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    /**
     * Gives the resolved text, whereas Minecraft's toString gives a debug description of contents,
     * siblings and style.
     */
    @Override public String toString() { return getString(); }

    private String translated() {
        String format = english().get(key);
        if (format == null) return key;
        Object[] strings = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        try {
            // String.format accepts any Java specifier, such as %d, where Minecraft's translation
            // reads only %s and %1$s forms.
            return String.format(Locale.ROOT, format, strings);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    JsonObject json() {
        JsonObject o = new JsonObject();
        o.addProperty(key == null ? "text" : "translate", key == null ? text : key);
        if (style != null) o.addProperty("color", style.name().toLowerCase(Locale.ROOT));
        if (!siblings.isEmpty()) {
            JsonArray extra = new JsonArray();
            siblings.forEach(s -> extra.add(((MutableComponent) s).json()));
            o.add("extra", extra);
        }
        return o;
    }

    private static synchronized Map<String, String> english() {
        if (english != null) return english;
        english = new HashMap<>();
        try {
            for (URL assets : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
                URI uri = assets.toURI();
                if (uri.getScheme().equals("jar")) {
                    try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
                }
                try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
                    for (Path lang : namespaces.map(n -> n.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                        JsonParser.parseString(Files.readString(lang)).getAsJsonObject().entrySet().forEach(e -> english.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("can't read the English text", e);
        }
        return english;
    }
}
