// Stand-in for Minecraft's GuiGraphics: prints what would be drawn, at its screen position.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        print("fill %d,%d %d,%d #%08X", x(x1), y(y1), x(x2), y(y2), color);
    }

    public void m_280637_(int x, int y, int width, int height, int color) {
        print("outline %d,%d %dx%d #%08X", x(x), y(y), width, height, color);
    }

    /**
     * Font and dropShadow are ignored here; Minecraft draws the text in that font, with a shadow
     * when asked.
     */
    public void m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        print("text %d,%d #%06X %s", x(x), y(y), color, text);
    }

    private int x(int x) {
        return x + (int) pose.offset()[0];
    }

    private int y(int y) {
        return y + (int) pose.offset()[1];
    }

    private static void print(String format, Object... args) {
        System.out.println("[GUI] " + String.format(format, args));
    }
}
