/*
 * Adds two empty handlers to class_757, one at the tail of method_3168 and one inside method_3192.
 * Neither changes any state; the Saturation value is written in PostChainMixin instead.
 */
package lkg.retime.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRendererMixin {
    
    @Inject(method = "method_3168", at = @At("TAIL"))
    private void retime$onLoadEffect(class_2960 id, CallbackInfo ci) {
    }

    /**
     * Fires just before each call to class_279.method_1258 inside method_3192; the parameters
     * mirror method_3192's own so the injection matches.
     */
    @Inject(method = "method_3192", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_279;method_1258(F)V"))
    private void retime$updateSaturation(float tickDelta, long startTime, boolean tick, CallbackInfo ci) {
    }
}
