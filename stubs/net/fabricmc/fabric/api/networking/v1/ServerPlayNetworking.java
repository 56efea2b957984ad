// Stand-in for Fabric API's server networking: encodes a payload to bytes and hands them to the player's client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        class_2540 buf = new class_2540(new byte[0]);
        PayloadTypeRegistry.playS2C().codec(payload.method_56479()).encode(buf, payload);
        ClientPlayNetworking.receive(player.connection, payload.method_56479(), buf.toByteArray());
    }
}
