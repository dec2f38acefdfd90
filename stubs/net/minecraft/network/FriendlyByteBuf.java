// Stand-in for Minecraft's FriendlyByteBuf: real bytes, with var-ints and UTF-8 strings behind a var-int length.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads apply no limits, whereas Minecraft's throws on var-ints over five bytes and on over-long
 * strings.
 */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readIndex;

    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            written.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        written.write(value);
    }

    public int m_130242_() {
        byte[] bytes = written.toByteArray();
        int value = 0, shift = 0, b;
        do {
            b = bytes[readIndex++];
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public void m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        written.writeBytes(bytes);
    }

    public String m_130277_() {
        int length = m_130242_();
        String s = new String(written.toByteArray(), readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        return s;
    }
}
