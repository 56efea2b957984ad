/*
 * Drives the config screen from ModMenuIntegration with typed lines such as "set 2 2.5", "reset",
 * "save" and "cancel", then checks PridedorConfig's static fields and the JSON in pridedor.json.
 * It also loads the file when it is missing, partial or malformed. Both the fields and the file
 * are shared, so each test restores what it changed.
 */
package pridedor.basiccamerashakingforjava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pridedor.basiccamerashakingforjava.TestGame.CLIENT;
import static pridedor.basiccamerashakingforjava.TestGame.type;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;
import pridedor.basiccamerashakingforjava.client.config.PridedorConfig;
import pridedor.basiccamerashakingforjava.client.integration.ModMenuIntegration;

class ConfigTest {
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("pridedor.json");

    private void openScreen() {
        // The screen is built with a null parent, so saving or cancelling leaves the client with
        // no screen.
        CLIENT.setScreen(new ModMenuIntegration().getModConfigScreenFactory().create(null));
    }

    @Test
    void savedScreenEditEndsInTheConfigAndTheFile() throws Exception {
        openScreen();
        // Entry 2 is damageIntensity, as the next assertion shows; "save" sends every entry to the
        // config and writes the file.
        type("set 2 2.5", "save");
        assertEquals(2.5f, PridedorConfig.damageIntensity);
        // The file is written with a space after each colon, which this substring depends on.
        assertTrue(Files.readString(file).contains("\"damageIntensity\": 2.5"));
        openScreen();
        // Resetting to the default 1 and saving keeps later tests from seeing 2.5.
        type("reset 2", "save");
        assertEquals(1f, PridedorConfig.damageIntensity);
    }

    @Test
    void refusedAndCancelledValuesChangeNothing() throws Exception {
        int duration = PridedorConfig.damageDurationTicks;
        openScreen();
        // Entry 3 gets a non-number and entry 1, the toggle, gets a non-boolean; the printed
        // refusal is caught in type's returned output.
        assertTrue(type("set 3 abc", "set 1 maybe").contains("Refused: 'abc'"));
        type("save");
        assertEquals(duration, PridedorConfig.damageDurationTicks);
        // The refused "maybe" left the damage toggle at true, its value before the test.
        assertTrue(PridedorConfig.shakeOnDamage);
        openScreen();
        // 99 parses, but cancel must throw the edit away.
        type("set 3 99", "cancel");
        assertEquals(duration, PridedorConfig.damageDurationTicks);
    }

    @Test
    void missingFileIsWrittenPartialFileChangesOnlyWhatItListsAndMalformedFileChangesNothing() throws Exception {
        Files.deleteIfExists(file);
        // With no file present, load writes one that holds the current values.
        PridedorConfig.load();
        assertTrue(Files.readString(file).contains("\"damageDurationTicks\": " + PridedorConfig.damageDurationTicks));
        float intensity = PridedorConfig.damageIntensity;
        // A file listing only damageSpeed must change that field and keep the others, such as
        // damageIntensity.
        Files.writeString(file, "{\"damageSpeed\": 5.5}");
        try {
            PridedorConfig.load();
            assertEquals(5.5f, PridedorConfig.damageSpeed);
            assertEquals(intensity, PridedorConfig.damageIntensity);
            // Truncated JSON with a trailing comma: load keeps the 5.5 read earlier.
            Files.writeString(file, "{\"damageSpeed\": 7,");
            PridedorConfig.load();
            assertEquals(5.5f, PridedorConfig.damageSpeed);
        } finally {
            // Puts 3.0 back in memory and on disk for whatever runs next.
            PridedorConfig.damageSpeed = 3.0f;
            PridedorConfig.save();
        }
    }
}
