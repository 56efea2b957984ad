/*
 * Keeps the damage-shake options as static fields that the client reads directly. load copies
 * values from pridedor.json in the Fabric config directory and writes a default file when none
 * exists; save writes the fields back. ConfigData is the JSON form used both ways. Its fields
 * start from the current static values, so any key missing from the file keeps its current value.
 */
package pridedor.basiccamerashakingforjava.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class PridedorConfig {
    /**
     * The path is fixed when the class loads, before load or save runs.
     */
    private static final File FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "pridedor.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Options
    public static boolean shakeOnDamage = true;
    public static float damageIntensity = 1.0f;
    public static int damageDurationTicks = 15;
    public static float damageSpeed = 3.0f;

    public static void load() {
        if (FILE.exists()) {
            try (FileReader reader = new FileReader(FILE)) {
                // An empty file makes Gson return null, which is why the null check follows; in
                // that case every option keeps its current value.
                ConfigData data = GSON.fromJson(reader, ConfigData.class);
                if (data != null) {
                    shakeOnDamage = data.shakeOnDamage;
                    damageIntensity = data.damageIntensity;
                    damageDurationTicks = data.damageDurationTicks;
                    damageSpeed = data.damageSpeed;
                }
            } catch (IOException | JsonParseException e) {
                // An unreadable or malformed file leaves the current values unchanged.
                System.err.println("[PRIDEDOR] Failed to load config!");
            }
        } else {
            // On first run the file does not exist yet, so the current defaults are written out.
            save(); // Create default file
        }
    }

    public static void save() {
        // FileWriter replaces the whole file. If the config directory cannot be written, the
        // IOException is caught and the options stay only in memory.
        try (FileWriter writer = new FileWriter(FILE)) {
            ConfigData data = new ConfigData();
            data.shakeOnDamage = shakeOnDamage;
            data.damageIntensity = damageIntensity;
            data.damageDurationTicks = damageDurationTicks;
            data.damageSpeed = damageSpeed;

            GSON.toJson(data, writer);
        } catch (IOException e) {
            System.err.println("[PRIDEDOR] Failed to save config!");
        }
    }

    @Environment(EnvType.CLIENT)
    private static class ConfigData {
        /**
         * These initializers read the static fields at the moment an instance is built. That fills
         * save with current values and gives load fallbacks for missing keys.
         */
        boolean shakeOnDamage = PridedorConfig.shakeOnDamage;
        float damageIntensity = PridedorConfig.damageIntensity;
        int damageDurationTicks = PridedorConfig.damageDurationTicks;
        float damageSpeed = PridedorConfig.damageSpeed;
    }
}
