// Stand-in for Minecraft's FriendlyByteBuf: bytes written, then read back in order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(32767);
    private int reader;

    public void writeInt(int value) {
        data.putInt(value);
    }

    public int readInt() {
        reader += 4;
        return data.getInt(reader - 4);
    }

    public void writeDouble(double value) {
        data.putDouble(value);
    }

    public double readDouble() {
        reader += 8;
        return data.getDouble(reader - 8);
    }

    public void writeFloat(float value) {
        data.putFloat(value);
    }

    public float readFloat() {
        reader += 4;
        return data.getFloat(reader - 4);
    }

    public void writeBoolean(boolean value) {
        data.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return data.get(reader++) != 0;
    }

    public void m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        data.put(bytes);
    }

    public String m_130277_() {
        byte[] bytes = new byte[readInt()];
        data.get(reader, bytes);
        reader += bytes.length;
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
