// Stand-in for Minecraft's FriendlyByteBuf: all that is written, then read back in order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(32767);
    private ByteBuffer reader;

    private ByteBuffer in() {
        if (reader == null) {
            reader = data.duplicate().flip();
        }
        return reader;
    }

    public void writeInt(int value) { data.putInt(value); }
    public int readInt() { return in().getInt(); }
    public void writeDouble(double value) { data.putDouble(value); }
    public double readDouble() { return in().getDouble(); }
    public void writeFloat(float value) { data.putFloat(value); }
    public float readFloat() { return in().getFloat(); }
    public void writeBoolean(boolean value) { data.put((byte) (value ? 1 : 0)); }
    public boolean readBoolean() { return in().get() != 0; }

    /**
     * Strings get a 4-byte int length prefix, not Minecraft's VarInt, and this 32767-byte buffer
     * does not grow.
     */
    public void m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        data.put(bytes);
    }

    public String m_130277_() {
        byte[] bytes = new byte[readInt()];
        in().get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
