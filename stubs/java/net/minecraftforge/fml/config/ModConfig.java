// Stand-in for Forge's ModConfig: only its types.
package net.minecraftforge.fml.config;

public final class ModConfig {
    public enum Type {
        COMMON, CLIENT
    }
}
