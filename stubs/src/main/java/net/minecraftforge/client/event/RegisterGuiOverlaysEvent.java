// Stand-in for Forge's RegisterGuiOverlaysEvent: overlays in drawing order.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegisterGuiOverlaysEvent extends Event {
    public final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        // Repeated ids overwrite here; Forge rejects duplicates.
        overlays.put(id, overlay);
    }
}
