// Stand-in for Minecraft's Player: food, experience, and chat printed as [CHAT] lines.
package net.minecraft.world.entity.player;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    public int f_36078_;
    public float f_36080_;

    public Player(Level level) {
        super(BuiltInRegistries.f_256780_.getOrCreate("minecraft:player", EntityType::new), level);
    }

    public FoodData m_36324_() {
        return foodData;
    }

    /**
     * Prints to standard output as a [CHAT] line, where Minecraft would show it in chat.
     */
    public void m_213846_(Component message) {
        System.out.println("[CHAT] " + message.getString());
    }
}
