// Stand-in for Cloth Config's builder: its screen prints the entries and takes set, reset, save and cancel.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private class_437 parent;
    private class_2561 title;
    private Runnable savingRunnable = () -> { };

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(name));
    }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public class_437 build() {
        List<FieldBuilder<?>> entries = new ArrayList<>();
        categories.values().forEach(category -> entries.addAll(category.entries));
        return new class_437() {
            public void render() {
                System.out.println(title.getString());
                int number = 1;
                for (ConfigCategory category : categories.values()) {
                    System.out.println("[" + category.name.getString() + "]");
                    for (FieldBuilder<?> entry : category.entries) System.out.println(number++ + ". " + entry);
                }
            }

            public void typed(class_310 client, String[] words) {
                switch (words[0]) {
                    case "set" -> {
                        entries.get(Integer.parseInt(words[1]) - 1).set(words[2]);
                        render();
                    }
                    case "reset" -> {
                        entries.get(Integer.parseInt(words[1]) - 1).reset();
                        render();
                    }
                    case "save" -> {
                        entries.forEach(FieldBuilder::save);
                        savingRunnable.run();
                        client.setScreen(parent);
                    }
                    // Edits are dropped at once here, while Cloth Config's screen asks first
                    // whether to quit without saving.
                    case "cancel" -> client.setScreen(parent);
                    default -> throw new IllegalArgumentException("Unknown line on this screen: " + String.join(" ", words));
                }
            }
        };
    }
}
