// Stand-in for Fabric API's client networking: decodes a payload's bytes and calls the receiver of its id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<class_8710>> RECEIVERS = new HashMap<>();

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, (PlayPayloadHandler<class_8710>) handler) == null;
    }

    /**
     * Decoding and handling happen at once on the caller's thread, while Fabric runs play payload
     * handlers on the client thread.
     */
    public static void receive(class_310 client, class_8710.class_9154<?> id, byte[] bytes) {
        class_8710 payload = PayloadTypeRegistry.playS2C().codec(id).decode(new class_2540(bytes));
        RECEIVERS.get(id).receive(payload, () -> client);
    }
}
