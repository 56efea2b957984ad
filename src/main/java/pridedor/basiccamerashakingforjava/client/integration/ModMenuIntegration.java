package pridedor.basiccamerashakingforjava.client.integration;

import pridedor.basiccamerashakingforjava.client.config.PridedorConfig;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

// Tell Fabric this is a client-only class
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    // Logs that Mod Menu has found this entrypoint
    public ModMenuIntegration() {
        // This prints each time Mod Menu creates the entrypoint.
        System.out.println("[PRIDEDOR] Mod Menu has successfully found our entrypoint!");
    }

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Return a lambda that takes the parent screen (e.g., the Mod Menu list screen)
        return parent -> {
            // Create the Cloth Config builder
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Basic Camera Shaking Settings"));

            // Trigger this when the user clicks "Save"
            builder.setSavingRunnable(PridedorConfig::save);

            // Each opening builds a fresh screen, so entries show the values in effect at that
            // moment. The reset defaults here repeat PridedorConfig's initial values (true, 1.0, 15,
            // 3.0), so change both together.
            ConfigCategory triggers = builder.getOrCreateCategory(class_2561.method_43470("Triggers"));
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // Add a toggle button for our boolean
            triggers.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Shake On Damage"), PridedorConfig.shakeOnDamage)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43470("Automatically shake camera locally when you get hurt."))
                    .setSaveConsumer(newValue -> PridedorConfig.shakeOnDamage = newValue)
                    .build());

            // Add a number field for the damage intensity
            triggers.addEntry(entryBuilder.startFloatField(class_2561.method_43470("Damage Intensity"), PridedorConfig.damageIntensity)
                    .setDefaultValue(1.0f)
                    .setSaveConsumer(newValue -> PridedorConfig.damageIntensity = newValue)
                    .build());

            // No range is enforced. A duration of 0 gives ticksLeft 0, so a damage shake never
            // starts.
            triggers.addEntry(entryBuilder.startIntField(class_2561.method_43470("Damage Duration (Ticks)"), PridedorConfig.damageDurationTicks)
                    .setDefaultValue(15)
                    .setSaveConsumer(newValue -> PridedorConfig.damageDurationTicks = newValue)
                    .build());

            // Speed drives both the direction timer and lerpFactor. At 3.0 the timer goes 3→6→3
            // every tick, so a new target is picked on every tick.
            triggers.addEntry(entryBuilder.startFloatField(class_2561.method_43470("Damage Speed"), PridedorConfig.damageSpeed)
                    .setDefaultValue(3.0f)
                    .setSaveConsumer(newValue -> PridedorConfig.damageSpeed = newValue)
                    .build());

            // Return the final built screen!
            return builder.build();
        };
    }
}
