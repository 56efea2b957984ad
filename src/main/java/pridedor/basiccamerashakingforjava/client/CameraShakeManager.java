/*
 * Holds one client-side shake as static state that every caller shares. startShake resets it, tick
 * advances it once per client tick, and the getters turn it into pitch and yaw offsets for each
 * frame. Each tick the offsets glide toward random targets between -1 and 1, and the speed sets
 * how often new targets are picked. The getters scale the result by an intensity that EasingMath
 * eases from start to end. Calling startShake again replaces a running shake instead of adding to
 * it.
 */
package pridedor.basiccamerashakingforjava.client;

import pridedor.basiccamerashakingforjava.client.math.EasingMath;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public class CameraShakeManager {

    /**
     * These are written only by startShake and counted down by tick; the getters read them on
     * every frame.
     */
    public static int ticksLeft = 0;
    public static int totalDuration = 0;
    public static float startIntensity = 0;
    public static float endIntensity = 0;
    public static float speedModifier = 1.0f;
    public static String transition = "LINEAR";
    public static String easingMode = "OUT";

    /**
     * The values from the previous tick let the getters blend smoothly between ticks by partial
     * tick.
     */
    private static float prevPitchOffset = 0;
    private static float prevYawOffset = 0;

    private static float currentPitchOffset = 0;
    private static float currentYawOffset = 0;

    // Targets for the swaying motion
    private static float targetPitchOffset = 0;
    private static float targetYawOffset = 0;

    // Timer for when to pick a new direction
    private static float directionTimer = 0;

    private static final Random random = new Random();

    /**
     * The current target is kept, but the timer value set below makes the first tick pick a new
     * one.
     */
    public static void startShake(float startInt, float endInt, int duration, float speed, String trans, String mode) {
        startIntensity = startInt;
        endIntensity = endInt;
        totalDuration = duration;
        ticksLeft = duration;
        speedModifier = speed;
        transition = trans;
        easingMode = mode;

        prevPitchOffset = 0; prevYawOffset = 0;
        currentPitchOffset = 0; currentYawOffset = 0;
        // With speed 1 the first tick takes the timer to 4 and then back to 1, so targets change
        // on ticks 1, 3, 6, 9 and so on.
        directionTimer = 3.0f; // Force an immediate new direction on the first tick
    }

    public static void tick() {
        if (ticksLeft > 0) {
            prevPitchOffset = currentPitchOffset;
            prevYawOffset = currentYawOffset;
            ticksLeft--;

            // Update the sway timer based on the speed modifier
            directionTimer += speedModifier;

            // When the timer reaches 3, change direction
            if (directionTimer >= 3.0f) {
                // Subtracting instead of resetting keeps the remainder. With speed 3 the timer
                // stays at 3 after each subtraction, so a new target is picked on every tick.
                directionTimer -= 3.0f;
                // Pick a random point between -1.0 and 1.0 on each axis
                targetPitchOffset = (random.nextFloat() * 2.0f) - 1.0f;
                targetYawOffset = (random.nextFloat() * 2.0f) - 1.0f;
            }

            // Smoothly glide to the new direction
            float lerpFactor = class_3532.method_15363(0.4f * speedModifier, 0.1f, 1.0f);
            currentPitchOffset = class_3532.method_16439(lerpFactor, currentPitchOffset, targetPitchOffset);
            currentYawOffset = class_3532.method_16439(lerpFactor, currentYawOffset, targetYawOffset);

        } else {
            // Snap back to neutral instantly when the duration ends
            prevPitchOffset = currentPitchOffset;
            prevYawOffset = currentYawOffset;
            currentPitchOffset = 0;
            currentYawOffset = 0;
        }
    }

    public static float getPitchOffset(float partialTick) {
        // Once the shake has ended, tick sets the current offset to 0, so this returns 0 without
        // doing the blend.
        if (ticksLeft <= 0 && currentPitchOffset == 0) return 0;

        // Interpolate between ticks and multiply by our eased intensity
        float normalizedPitch = class_3532.method_16439(partialTick, prevPitchOffset, currentPitchOffset);
        return normalizedPitch * getCurrentIntensity(partialTick);
    }

    public static float getYawOffset(float partialTick) {
        if (ticksLeft <= 0 && currentYawOffset == 0) return 0;

        float normalizedYaw = class_3532.method_16439(partialTick, prevYawOffset, currentYawOffset);
        return normalizedYaw * getCurrentIntensity(partialTick);
    }

    private static float getCurrentIntensity(float partialTick) {
        if (totalDuration == 0) return 0.0f;

        // The elapsed time counts the fraction of the tick in progress. For example, with a
        // duration of 15, ticksLeft 10 and partialTick 0.5, progress is 5.5 / 15, about 0.37,
        // before easing.
        float exactTicksPassed = (totalDuration - ticksLeft) + partialTick;
        float progress = class_3532.method_15363(exactTicksPassed / totalDuration, 0.0f, 1.0f);

        float easedProgress = EasingMath.getEasing(progress, transition, easingMode);
        return class_3532.method_16439(easedProgress, startIntensity, endIntensity);
    }
}
