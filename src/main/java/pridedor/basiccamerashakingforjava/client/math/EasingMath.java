package pridedor.basiccamerashakingforjava.client.math;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class EasingMath{
    
    /**
     * Maps progress p to an eased value. Any mode other than IN or OUT takes the in-out branch,
     * and a transition not listed here returns p unchanged. Example: QUADRATIC IN at p=0.5 gives
     * 0.25.
     */
    public static float getEasing(float p, String transition, String mode) {
        float value = p;
        // Progress at or beyond either end is clamped, so the curves are only evaluated inside (0,
        // 1).
        if (p <= 0f) return 0f;
        if (p >= 1f) return 1f;
        switch (transition) {
            case "QUADRATIC":
                if (mode.equals("IN")) value = p * p;
                else if (mode.equals("OUT")) value = p * (2 - p);
                else value = (p < 0.5) ? 2 * p * p : -1 + (4 - 2 * p) * p;
                break;
            case "CUBIC":
                float p2 = 1 - p;
                if (mode.equals("IN")) value = p * p * p;
                else if (mode.equals("OUT")) value = 1 - p2 * p2 * p2;
                else value = (p < 0.5) ? 4 * p * p * p : 1 - ((float)Math.pow(-2 * p + 2, 3)) / 2;
                break;
            case "SINE":
                if (mode.equals("IN")) value = 1 - (float)Math.cos((p * Math.PI) / 2);
                else if (mode.equals("OUT")) value = (float)Math.sin((p * Math.PI) / 2);
                else value = -0.5f * ((float)Math.cos(Math.PI * p) - 1);
                break;
            case "LINEAR":
        }
        return value;
    }
}
