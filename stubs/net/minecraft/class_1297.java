// Stand-in for Minecraft's entity: where it looks.
package net.minecraft;

public class class_1297 {
    public float yaw;
    public float pitch;
}
