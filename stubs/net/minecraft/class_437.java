// Stand-in for Minecraft's screen: shown as text and driven by typed lines.
package net.minecraft;

public abstract class class_437 {
    public abstract void render();

    public abstract void typed(class_310 client, String[] words);
}
