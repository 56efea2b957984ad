// Stand-in for Minecraft's packet byte buffer: the bytes a payload crosses as.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Writes go to a separate output stream and reads come only from the constructor's bytes, and
 * readVarInt and readString skip Minecraft's size limits.
 */
public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteBuffer in;

    public class_2540(byte[] bytes) { in = ByteBuffer.wrap(bytes); }
    public byte[] toByteArray() { return out.toByteArray(); }
    public void writeFloat(float value) { out.writeBytes(ByteBuffer.allocate(4).putFloat(value).array()); }
    public float readFloat() { return in.getFloat(); }

    public void writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) out.write(value & 0x7F | 0x80);
        out.write(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = in.get();
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        out.writeBytes(bytes);
    }

    public String readString() {
        byte[] bytes = new byte[readVarInt()];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
