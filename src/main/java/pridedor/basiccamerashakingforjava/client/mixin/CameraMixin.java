/*
 * Hooks the end of class_4184's method_19321. It asks CameraShakeManager for pitch and yaw offsets
 * at the given partial tick. It adds those offsets to the shadowed angle fields and passes the
 * results back through method_19325.
 */
package pridedor.basiccamerashakingforjava.client.mixin;

import pridedor.basiccamerashakingforjava.client.CameraShakeManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {

    @Shadow private float field_18717;
    @Shadow private float field_18718;
    @Shadow protected abstract void method_19325(float yaw, float pitch);

    @Inject(method = "method_19321", at = @At("TAIL"))
    private void applyCameraShake(class_1922 level, class_1297 entity, boolean detached, boolean thirdPersonReverse, float partialTick, CallbackInfo ci) {
        float pitchOffset = CameraShakeManager.getPitchOffset(partialTick);
        float yawOffset = CameraShakeManager.getYawOffset(partialTick);
        // When both offsets are zero the fields are left as they are and method_19325 is not
        // called again.
        if (pitchOffset != 0.0f || yawOffset != 0.0f) {
            this.field_18717 += pitchOffset;
            this.field_18718 += yawOffset;
            // field_18718 is passed as yaw and field_18717 as pitch, matching the order of the
            // shadowed signature, after both have had their offsets added.
            this.method_19325(this.field_18718, this.field_18717);
        }
    }
}
