// Stand-in for Minecraft's Component: literal and translatable text; Serializer writes its JSON form.
package net.minecraft.network.chat;

/**
 * Serializer handles only MutableComponent; other Component implementations throw
 * ClassCastException, unlike Minecraft's.
 */
public interface Component {
    String getString();
    MutableComponent m_6881_();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    final class Serializer {
        private Serializer() {}

        public static String m_130703_(Component component) { return ((MutableComponent) component).json().toString(); }
    }
}
