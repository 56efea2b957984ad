/*
 * Carries one camera shake request from server to client as a custom payload: the intensities, the
 * tick duration, the speed, and the transition and mode names. CODEC writes and reads the six
 * components in declaration order. method_56479 returns the shared ID so the networking layer can
 * route the payload.
 */
package pridedor.basiccamerashakingforjava.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CameraShakePayload(
        float startIntensity,
        float endIntensity,
        int durationTicks,
        float speed,
        String transition,
        String easingMode
) implements class_8710 {

    /**
     * The id pridedor:camera_shake must match on the sender and the receiver.
     */
    public static final class_8710.class_9154<CameraShakePayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("pridedor", "camera_shake"));

    /**
     * The codec pairs follow the record component order, and CameraShakePayload::new receives them
     * in that order. Swapping two pairs of the same type, such as the two intensities, would still
     * decode but put values in the wrong components.
     */
    public static final class_9139<class_2540, CameraShakePayload> CODEC =
            class_9139.method_58025(
                    class_9135.field_48552, CameraShakePayload::startIntensity,
                    class_9135.field_48552, CameraShakePayload::endIntensity,
                    class_9135.field_49675, CameraShakePayload::durationTicks,
                    class_9135.field_48552, CameraShakePayload::speed,
                    class_9135.field_48554, CameraShakePayload::transition,
                    class_9135.field_48554, CameraShakePayload::easingMode,
                    CameraShakePayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
