// Stand-in for Minecraft's basic packet codecs.
package net.minecraft;

public interface class_9135 {
    class_9139<class_2540, Float> field_48552 = class_9139.of(class_2540::writeFloat, class_2540::readFloat);
    class_9139<class_2540, Integer> field_49675 = class_9139.of(class_2540::writeVarInt, class_2540::readVarInt);
    class_9139<class_2540, String> field_48554 = class_9139.of(class_2540::writeString, class_2540::readString);
}
