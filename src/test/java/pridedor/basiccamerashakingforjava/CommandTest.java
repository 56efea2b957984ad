/*
 * Runs /camerashake through the shared TestGame client and reads CameraShakeManager's static
 * fields back only after a client tick. It also checks the exact refusal messages, how targets are
 * counted and what tab completion offers. Those fields and the server's player list are shared
 * with other test classes, so any test that changes them puts them back.
 */
package pridedor.basiccamerashakingforjava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static pridedor.basiccamerashakingforjava.TestGame.CLIENT;
import static pridedor.basiccamerashakingforjava.TestGame.type;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import pridedor.basiccamerashakingforjava.client.CameraShakeManager;

class CommandTest {
    @Test
    void camerashakeCrossesAsBytesAndStartsTheShakeOnTheClient() throws Exception {
        // All seven arguments are given here, and the lowercase "sine inout" comes back as SINE
        // INOUT in the manager.
        assertEquals("Sending camera shake to 1 player(s).\n", type("/camerashake @s 40 3 0 2.5 sine inout"));
        CLIENT.tick();
        assertEquals("40 3.0 0.0 2.5 SINE INOUT", shake());
        // The optional speed, transition and mode are left out, and the expected string shows
        // their defaults: 1.0, LINEAR and IN.
        type("/camerashake @a 20 2 0.5");
        CLIENT.tick();
        assertEquals("20 2.0 0.5 1.0 LINEAR IN", shake());
    }

    /**
     * Whole ticks print bare and the float fields print with a decimal point, so 40 and 3 read
     * back as "40 3.0".
     */
    private static String shake() {
        return CameraShakeManager.totalDuration + " " + CameraShakeManager.startIntensity + " " + CameraShakeManager.endIntensity
                + " " + CameraShakeManager.speedModifier + " " + CameraShakeManager.transition + " " + CameraShakeManager.easingMode;
    }

    @Test
    void refusedCommandsSendNothing() throws Exception {
        // Zeroed first, so any refused command that still started a shake would leave a nonzero
        // duration at the end.
        CameraShakeManager.totalDuration = 0;
        // Each row holds a command and the message it must fail with: duration 0, negative start
        // intensity, speed 0, an unknown player name, and a missing end intensity.
        String[][] refused = {
                {"/camerashake @a 0 1 1", "Integer must not be less than 1, found 0"},
                {"/camerashake @a 20 -1 0", "Float must not be less than 0.0, found -1.0"},
                {"/camerashake @a 20 1 0 0", "Float must not be less than 0.01, found 0.0"},
                {"/camerashake Nobody 20 1 0", "No player was found"},
                {"/camerashake @a 20 1", "Unknown or incomplete command"}};
        for (String[] command : refused) {
            assertEquals(command[1], assertThrows(CommandSyntaxException.class, () -> CLIENT.typed(command[0])).getMessage());
        }
        // With 1 as its last argument this source is refused, while the next test runs the same
        // command with 2.
        class_2168 guest = new class_2168(CLIENT.server, CLIENT.player, 1);
        assertThrows(CommandSyntaxException.class, () -> CLIENT.server.dispatcher.execute("camerashake @a 20 1 0", guest));
        CLIENT.tick();
        assertEquals(0, CameraShakeManager.totalDuration);
    }

    @Test
    void everyTargetIsCountedInTheFeedbackAndTheResult() throws Exception {
        // A second player whose connection is the same client, so both of its shakes reach one
        // manager.
        CLIENT.server.players.add(new class_3222("Alex", CLIENT));
        try {
            assertEquals("Sending camera shake to 2 player(s).\n", type("/camerashake @a 20 1 0"));
            // The command's return value is the number of targets, 2 here, not a fixed 1.
            assertEquals(2, CLIENT.server.dispatcher.execute("camerashake @a 20 1 0", new class_2168(CLIENT.server, CLIENT.player, 2)));
        } finally {
            // The added player sits at index 1 after the original one, and the tick handles what
            // was sent before the next test reads the manager.
            CLIENT.server.players.remove(1);
            CLIENT.tick();
        }
    }

    @Test
    void transitionsAndModesAreSuggested() throws Exception {
        // "tab" asks for suggestions for the last word; a trailing space leaves that word empty,
        // so all six transitions are listed, while "s" narrows them to sine.
        assertEquals("linear quadratic cubic sine bounce elastic\n", type("tab /camerashake @a 20 1 0 1 "));
        assertEquals("sine\n", type("tab /camerashake @a 20 1 0 1 s"));
        assertEquals("in inout\n", type("tab /camerashake @a 20 1 0 1 sine i"));
    }
}
