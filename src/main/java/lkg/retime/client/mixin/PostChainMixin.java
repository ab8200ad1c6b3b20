/*
 * At the start of every class_279.method_1258 call, checks whether field_1494 names retime_bland.
 * If so, it refreshes ReTimeClient.lastShaderHeartbeat and copies ReTimeClient.currentSaturation
 * into each pass that declares a Saturation uniform. That heartbeat is the only signal
 * ReTimeClient has that the effect is still loaded.
 */
package lkg.retime.client.mixin;

import lkg.retime.client.ReTimeClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_279;
import net.minecraft.class_283;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_279.class)
public class PostChainMixin {

    // ชื่อของ shader ที่กำลังทำงาน
    @Shadow private String field_1494;

    @Inject(method = "method_1258", at = @At("HEAD"))
    private void retime$updateSaturation(float tickDelta, CallbackInfo ci) {
        // The null check skips chains without a name; any name that contains retime_bland matches.
        if (this.field_1494 != null && this.field_1494.contains("retime_bland")) {
            // ส่งสัญญาณว่า shader ยังทำงานอยู่
            ReTimeClient.lastShaderHeartbeat = System.currentTimeMillis();

            // ตั้งค่า Saturation ให้ทุก pass ที่มี uniform นี้
            for (class_283 pass : ((PostChainAccessor) this).retime$getPasses()) {
                // Passes without a Saturation uniform return null here and are skipped.
                if (pass.method_1295().method_1271("Saturation") != null) {
                    pass.method_1295().method_1271("Saturation").method_1251(ReTimeClient.currentSaturation);
                }
            }
        }
    }
}
