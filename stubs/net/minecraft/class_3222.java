// Stand-in for Minecraft's server player: its name and the client it is connected to.
package net.minecraft;

public class class_3222 extends class_1297 {
    public final String name;
    public final class_310 connection;

    public class_3222(String name, class_310 connection) {
        this.name = name;
        this.connection = connection;
    }
}
