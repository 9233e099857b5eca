// Stand-in for Minecraft's KeyMapping: a key that counts its presses.
package net.minecraft.client;

public class KeyMapping {
    /** GLFW key code. */
    public final int key;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public void click() {
        clickCount++;
    }
}
