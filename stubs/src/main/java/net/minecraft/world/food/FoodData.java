// Stand-in for Minecraft's FoodData.
package net.minecraft.world.food;

public class FoodData {
    public float saturation = 5.0F;

    public float m_38722_() {
        return saturation;
    }
}
