// Stand-in for Cloth Config's entry builder: toggles and number fields.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        // Takes typed "true" or "false", whereas Cloth Config's toggle is a button flipped by
        // clicking.
        return new FieldBuilder<>(name, value, word -> switch (word) {
            case "true", "false" -> Boolean.valueOf(word);
            default -> throw new IllegalArgumentException();
        });
    }

    public FieldBuilder<Float> startFloatField(class_2561 name, float value) {
        return new FieldBuilder<>(name, value, Float::valueOf);
    }

    public FieldBuilder<Integer> startIntField(class_2561 name, int value) {
        return new FieldBuilder<>(name, value, Integer::valueOf);
    }
}
