// Stand-in for Cloth Config's field builders: each builder is also the entry it builds, holding the edited value.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class FieldBuilder<T> {
    private final class_2561 name;
    private final Function<String, T> parser;
    private T value;
    private T defaultValue;
    private class_2561 tooltip;
    private Consumer<T> saveConsumer = value -> { };

    public FieldBuilder(class_2561 name, T value, Function<String, T> parser) {
        this.name = name;
        this.value = value;
        this.parser = parser;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T> setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Returns the builder itself, whereas Cloth Config's build creates a separate list entry.
     */
    public FieldBuilder<T> build() { return this; }

    public void set(String word) {
        try {
            value = parser.apply(word);
        } catch (IllegalArgumentException e) {
            System.out.println("Refused: '" + word + "' is not a valid value for " + name.getString());
        }
    }

    public void reset() { value = defaultValue; }
    public void save() { saveConsumer.accept(value); }

    public String toString() {
        return name.getString() + ": " + value + " (default " + defaultValue + ")" + (tooltip == null ? "" : " - " + tooltip.getString());
    }
}
