// Stand-in for Minecraft.
package net.minecraft.nbt;

public record DoubleTag(double value) {
    public static DoubleTag m_128500_(double value) { return new DoubleTag(value); }
    public double m_7061_() { return value; }
}
