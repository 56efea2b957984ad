/*
 * Starts the game in its own JVM with the test classpath in a temporary folder, types a
 * camerashake command and "tick 25" into its input, and collects everything it prints. It then
 * checks the startup lines, the config file with its default values and one printed yaw and pitch
 * line per tick, which must stay within the shake's intensity and return to zero.
 */
package pridedor.basiccamerashakingforjava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LaunchTest {
    @Test
    void startedGameShakesTheCameraThroughTheMixinAndComesBackToZero(@TempDir Path gameDir) throws Exception {
        // The same Java and classpath as the test run; stderr is merged in so the assertion
        // messages show the whole log.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Knot")
                .directory(gameDir.toFile()).redirectErrorStream(true).start();
        // Closing the input after the two lines marks its end, so the game sees no more commands.
        try (OutputStream typed = game.getOutputStream()) {
            typed.write("/camerashake @a 20 2 0\ntick 25\n".getBytes(StandardCharsets.UTF_8));
        }
        // This read blocks until the game closes its output.
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // waitFor gives false if the game is still running after 60 seconds.
        assertTrue(game.waitFor(60, TimeUnit.SECONDS));
        assertTrue(output.contains("Initializing Basic Camera Shaking") && output.contains("Hello Fabric world!"), output);
        // Whitespace is stripped, so only the keys, their order and the default values count, not
        // the JSON layout.
        assertTrue(Files.readString(gameDir.resolve("config/pridedor.json")).replaceAll("\\s", "")
                .contains("\"shakeOnDamage\":true,\"damageIntensity\":1.0,\"damageDurationTicks\":15,\"damageSpeed\":3.0"));

        List<String> frames = output.lines().filter(line -> line.startsWith("yaw=")).toList();
        assertEquals(25, frames.size(), output);
        assertNotEquals("yaw=0.0 pitch=0.0", frames.get(0));
        for (int i = 0; i < 25; i++) {
            // Splitting "yaw=1.5 pitch=-0.2" on '=' and space gives yaw, 1.5, pitch, -0.2, so the
            // numbers sit at index 1 and 3.
            String[] words = frames.get(i).split("[= ]");
            assertTrue(Math.abs(Float.parseFloat(words[1])) <= 2 && Math.abs(Float.parseFloat(words[3])) <= 2, output);
            // The shake lasts 20 ticks, so from the 20th frame, index 19, onward the camera must
            // be back at zero.
            if (i >= 19) assertEquals("yaw=0.0 pitch=0.0", frames.get(i));
        }
    }
}
