// Stand-in for Minecraft's CreativeModeTabs: the keys of the creative tabs.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.List;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");
    /**
     * Only three tabs here; Minecraft has many more.
     */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(key("building_blocks"), f_256968_, key("tools_and_utilities"));

    private static ResourceKey<CreativeModeTab> key(String name) {
        return new ResourceKey<>(new ResourceLocation(name));
    }
}
