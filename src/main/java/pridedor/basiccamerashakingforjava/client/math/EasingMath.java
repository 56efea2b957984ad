/*
 * Turns a progress fraction into an eased fraction for a named curve family and mode, and both
 * names are matched case-sensitively. getEasing picks the transition first and then the mode. The
 * bounce curves reuse the private bounceOut, mirrored for the in and in-out forms. No state is
 * kept between calls.
 */
package pridedor.basiccamerashakingforjava.client.math;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class EasingMath{
    
    /**
     * Maps progress p to an eased value. Any mode other than IN or OUT takes the in-out branch,
     * and LINEAR or a transition not listed here returns p unchanged. Example: QUADRATIC IN at p=0.5 gives
     * 0.25.
     */
    public static float getEasing(float p, String transition, String mode) {
        float value = p;
        // Clamping first pins the ends to exactly 0 and 1, which the elastic formulas would
        // otherwise miss slightly, and it means transition and mode are only dereferenced for p
        // strictly between 0 and 1.
        if (p <= 0f) return 0f;
        if (p >= 1f) return 1f;
        switch (transition) {
            case "QUADRATIC":
                if (mode.equals("IN")) value = p * p;
                else if (mode.equals("OUT")) value = p * (2 - p);
                else value = (p < 0.5) ? 2 * p * p : -1 + (4 - 2 * p) * p;
                break;
            case "CUBIC":
                float remaining = 1 - p;
                if (mode.equals("IN")) value = p * p * p;
                else if (mode.equals("OUT")) value = 1 - remaining * remaining * remaining;
                else value = (p < 0.5) ? 4 * p * p * p : 1 - ((float)Math.pow(-2 * p + 2, 3)) / 2;
                break;
            case "SINE":
                if (mode.equals("IN")) value = 1 - (float)Math.cos((p * Math.PI) / 2);
                else if (mode.equals("OUT")) value = (float)Math.sin((p * Math.PI) / 2);
                else value = -0.5f * ((float)Math.cos(Math.PI * p) - 1);
                break;
            case "BOUNCE":
                if (mode.equals("IN")) value = 1 - bounceOut(1 - p);
                else if (mode.equals("OUT")) value = bounceOut(p);
                else value = (p < 0.5) ? (1 - bounceOut(1 - 2 * p)) / 2 : (1 + bounceOut(2 * p - 1)) / 2;
                break;
            case "ELASTIC":
                // Example: OUT at p=0.5 gives 2^-5 * sin(4.25 * 2π/3) + 1 = 0.03125 * 0.5 + 1 =
                // 1.015625, so elastic results can overshoot past 1.
                double frequency = (2 * Math.PI) / 3, inOutFrequency = (2 * Math.PI) / 4.5;
                if (mode.equals("IN")) value = (float)(-Math.pow(2, 10 * p - 10) * Math.sin((10 * p - 10.75) * frequency));
                else if (mode.equals("OUT")) value = (float)(Math.pow(2, -10 * p) * Math.sin((10 * p - 0.75) * frequency) + 1);
                else value = (p < 0.5) ? (float)(-Math.pow(2, 20 * p - 10) * Math.sin((20 * p - 11.125) * inOutFrequency) / 2)
                        : (float)(Math.pow(2, -20 * p + 10) * Math.sin((20 * p - 11.125) * inOutFrequency) / 2 + 1);
                break;
            case "LINEAR":
        }
        return value;
    }

    // The bounce curve that falls back toward 1, as from four shrinking parabolas.
    private static float bounceOut(float p) {
        // scale is span squared, so the first arc reaches 1 at p = 1/span. Example: p=0.5 falls in
        // the second arc, giving 7.5625 * (0.5 - 0.5455)^2 + 0.75 = 0.765625.
        float scale = 7.5625f, span = 2.75f;
        if (p < 1 / span) return scale * p * p;
        // (p -= ...) runs before the right-hand p is read, so both factors use the shifted value.
        if (p < 2 / span) return scale * (p -= 1.5f / span) * p + 0.75f;
        if (p < 2.5 / span) return scale * (p -= 2.25f / span) * p + 0.9375f;
        return scale * (p -= 2.625f / span) * p + 0.984375f;
    }
}
