// Stand-in for Minecraft's Registry: values under their ids, in registration order.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> implements IForgeRegistry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    public ResourceLocation m_7981_(T value) {
        return getKey(value);
    }

    @Override
    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : byId.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }

    @Override
    public T getValue(ResourceLocation key) {
        return byId.get(key);
    }

    @Override
    public void register(ResourceLocation key, T value) {
        // A repeated key overwrites silently here; Forge rejects names registered twice.
        byId.put(key, value);
    }
}
