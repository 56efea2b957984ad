// Stand-in for Cloth Config's category: a named list of entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;

public class ConfigCategory {
    final class_2561 name;
    final List<FieldBuilder<?>> entries = new ArrayList<>();

    ConfigCategory(class_2561 name) { this.name = name; }

    public ConfigCategory addEntry(FieldBuilder<?> entry) {
        entries.add(entry);
        return this;
    }
}
