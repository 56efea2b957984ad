package pridedor.basiccamerashakingforjava.client;

import pridedor.basiccamerashakingforjava.client.config.PridedorConfig;
import pridedor.basiccamerashakingforjava.network.CameraShakePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class PridedorClient implements ClientModInitializer {
    /**
     * Hurt value seen on the previous tick. A shake fires only when the value reaches 10 from
     * below, so staying at 10 does not retrigger it.
     */
    private int previousHurtTime = 0;

    @Override
    public void onInitializeClient() {
        // Load our configs when the client starts
        PridedorConfig.load();

        // Listen for our packets from the server and trigger the shake
        ClientPlayNetworking.registerGlobalReceiver(CameraShakePayload.ID, (payload, context) -> {
            // execute() queues the shake on the client thread, which also runs tick(), so the
            // static shake state is only written from that thread.
            context.client().execute(() -> {
                CameraShakeManager.startShake(
                        payload.startIntensity(),
                        payload.endIntensity(),
                        payload.durationTicks(),
                        payload.speed(),
                        payload.transition(),
                        payload.easingMode()
                );
            });
        });

        // Client Tick Logic
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // While method_1493() is true, the shake timer is frozen and previousHurtTime is not
            // updated.
            if (client.method_1493()) return;

            // Step our custom shake math forward
            CameraShakeManager.tick();

            // Handle Local Damage Shaking
            if (client.field_1724 != null && PridedorConfig.shakeOnDamage) {
                // When you get hurt, Minecraft sets your hurtTime to exactly 10
                if (client.field_1724.field_6235 == 10 && previousHurtTime < 10) {
                    // Trigger a quick shake based on our config settings
                    CameraShakeManager.startShake(
                            PridedorConfig.damageIntensity,
                            0.0f, // Fades out to 0
                            PridedorConfig.damageDurationTicks,
                            PridedorConfig.damageSpeed,
                            "QUADRATIC",
                            "OUT"
                    );
                }
                // This is stored every tick, not only on a trigger, so the value must drop below
                // 10 again before the next hit can shake.
                previousHurtTime = client.field_1724.field_6235;
            }
        });
    }
}
