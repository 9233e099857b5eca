// Stand-in for Minecraft's Biome: its temperature and whether it has precipitation.
package net.minecraft.world.level.biome;

public class Biome {
    private final float temperature;
    private final boolean precipitation;

    public Biome(float temperature, boolean precipitation) {
        this.temperature = temperature;
        this.precipitation = precipitation;
    }

    public float m_47554_() {
        return temperature;
    }

    public boolean m_264473_() {
        return precipitation;
    }
}
