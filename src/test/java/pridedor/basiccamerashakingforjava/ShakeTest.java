/*
 * Works directly on CameraShakeManager and PridedorConfig, both shared and static. It checks that
 * the typed "hurt" starts a QUADRATIC OUT shake of the configured length only when it is not
 * already hurt and the damage toggle is on, and that "pause" stops the countdown and holds the
 * offsets. It also checks several EasingMath values and that a zero-length shake stays at rest.
 * Changes to the shared toggle are undone in finally blocks.
 */
package pridedor.basiccamerashakingforjava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static pridedor.basiccamerashakingforjava.TestGame.CLIENT;
import static pridedor.basiccamerashakingforjava.TestGame.type;

import org.junit.jupiter.api.Test;
import pridedor.basiccamerashakingforjava.client.CameraShakeManager;
import pridedor.basiccamerashakingforjava.client.config.PridedorConfig;
import pridedor.basiccamerashakingforjava.client.math.EasingMath;

class ShakeTest {
    @Test
    void damageShakesOnlyWhenHurtTimeReachesTenFromBelow() throws Exception {
        // Eleven ticks let any earlier hurt run out, so the next "hurt" counts as a fresh rise to
        // ten.
        for (int i = 0; i < 11; i++) CLIENT.tick();
        CameraShakeManager.ticksLeft = 0;
        type("hurt");
        CLIENT.tick();
        // The tick that handled the hurt leaves the full configured duration in ticksLeft.
        assertEquals(PridedorConfig.damageDurationTicks, CameraShakeManager.ticksLeft);
        assertEquals(PridedorConfig.damageIntensity, CameraShakeManager.startIntensity);
        assertEquals("QUADRATIC OUT", CameraShakeManager.transition + " " + CameraShakeManager.easingMode);
        // A second hurt straight after must not restart the shake: ticksLeft only counts down by
        // one.
        type("hurt");
        CLIENT.tick();
        assertEquals(PridedorConfig.damageDurationTicks - 1, CameraShakeManager.ticksLeft);

        for (int i = 0; i < 11; i++) CLIENT.tick();
        CameraShakeManager.ticksLeft = 0;
        // With the toggle off the same hurt starts nothing; finally turns it back on for the other
        // tests.
        PridedorConfig.shakeOnDamage = false;
        try {
            type("hurt");
            CLIENT.tick();
            assertEquals(0, CameraShakeManager.ticksLeft);
        } finally {
            PridedorConfig.shakeOnDamage = true;
        }
    }

    @Test
    void pauseFreezesTheShake() throws Exception {
        // The third argument is the 20-tick duration, so one tick leaves 19.
        CameraShakeManager.startShake(2, 2, 20, 1, "LINEAR", "IN");
        CLIENT.tick();
        type("pause");
        // Offsets are read at partial tick 0.5 and must stay the same through five paused ticks.
        float yaw = CameraShakeManager.getYawOffset(0.5f);
        float pitch = CameraShakeManager.getPitchOffset(0.5f);
        for (int i = 0; i < 5; i++) CLIENT.tick();
        assertEquals(19, CameraShakeManager.ticksLeft);
        assertEquals(yaw, CameraShakeManager.getYawOffset(0.5f));
        assertEquals(pitch, CameraShakeManager.getPitchOffset(0.5f));
        // One tick after resuming counts down again, from 19 to 18.
        type("resume");
        CLIENT.tick();
        assertEquals(18, CameraShakeManager.ticksLeft);
    }

    @Test
    void intensityFollowsTheEasing() {
        // Quadratic in at 0.5 is 0.5 squared, 0.25.
        assertEquals(0.25f, EasingMath.getEasing(0.5f, "QUADRATIC", "IN"), 1e-6f);
        assertEquals(0.765625f, EasingMath.getEasing(0.5f, "BOUNCE", "OUT"), 1e-6f);
        // Bounce in at t must mirror bounce out at 1 - t, here 0.3 against 0.7.
        assertEquals(1 - EasingMath.getEasing(0.7f, "BOUNCE", "OUT"), EasingMath.getEasing(0.3f, "BOUNCE", "IN"), 1e-6f);
        // A value above 1 at 0.5 shows that elastic out overshoots its target.
        assertEquals(1.015625f, EasingMath.getEasing(0.5f, "ELASTIC", "OUT"), 1e-5f);
        assertEquals(1 - EasingMath.getEasing(0.7f, "ELASTIC", "OUT"), EasingMath.getEasing(0.3f, "ELASTIC", "IN"), 1e-6f);
        // Elastic inout at 0.25 must differ from the linear 0.25 by more than 1e-3.
        assertNotEquals(0.25f, EasingMath.getEasing(0.25f, "ELASTIC", "INOUT"), 1e-3f);
        // An unknown transition name gives t unchanged, like LINEAR.
        assertEquals(0.4f, EasingMath.getEasing(0.4f, "WOBBLE", "IN"));
    }

    @Test
    void zeroLengthShakeHasNoIntensity() {
        // A zero duration must give zero offsets, not a division by the length.
        CameraShakeManager.startShake(2, 2, 0, 1, "LINEAR", "IN");
        CameraShakeManager.tick();
        assertEquals(0f, CameraShakeManager.getYawOffset(0.5f));
        assertEquals(0f, CameraShakeManager.getPitchOffset(0.5f));
    }
}
