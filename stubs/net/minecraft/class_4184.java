// Stand-in for Minecraft's camera: takes its rotation from the entity it follows.
package net.minecraft;

public class class_4184 {
    private float field_18717;
    private float field_18718;

    public void method_19321(class_1922 area, class_1297 entity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        method_19325(entity.yaw, entity.pitch);
    }

    protected void method_19325(float yaw, float pitch) {
        field_18718 = yaw;
        field_18717 = pitch;
    }

    public String toString() { return "yaw=" + field_18718 + " pitch=" + field_18717; }
}
