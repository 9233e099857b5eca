// Stand-in for Forge's IForgeRegistry: values under their ids.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public interface IForgeRegistry<V> {
    ResourceLocation getKey(V value);

    V getValue(ResourceLocation key);

    void register(ResourceLocation key, V value);

    default V getOrCreate(String id, Supplier<V> create) {
        ResourceLocation key = new ResourceLocation(id);
        V value = getValue(key);
        if (value == null) register(key, value = create.get());
        return value;
    }
}
