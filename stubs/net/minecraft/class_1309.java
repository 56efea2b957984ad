// Stand-in for Minecraft's living entity: its hurt time.
package net.minecraft;

public class class_1309 extends class_1297 {
    public int field_6235;
}
