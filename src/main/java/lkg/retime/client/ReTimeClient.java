/*
 * Each client tick, turns the value read into maxHealth into a saturation level in
 * currentSaturation and loads the retime_bland post effect through GameRendererAccessor, or calls
 * method_3207 once that value is back near 20. PostChainMixin reads currentSaturation every time
 * the effect runs and writes lastShaderHeartbeat back. The tick handler uses that heartbeat to
 * tell whether the effect is already loaded.
 */
package lkg.retime.client;

import lkg.retime.client.mixin.GameRendererAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class ReTimeClient implements ClientModInitializer {
    /**
     * Shared with PostChainMixin, which copies it into the Saturation uniform; the clamps below
     * keep it between 0.0 and 1.0.
     */
    public static float currentSaturation = 1.0f;
    /**
     * Millisecond timestamp set by PostChainMixin whenever the retime_bland chain runs; starting
     * at 0 means the effect counts as stopped until the first frame reports in.
     */
    public static long lastShaderHeartbeat = 0;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            float maxHealth = client.field_1724.method_6063();
            
            // shader ถือว่ายังทำงานอยู่ ถ้าส่งสัญญาณมาภายใน 250 ms ล่าสุด
            boolean isShaderActuallyRunning = (System.currentTimeMillis() - lastShaderHeartbeat < 250);

            // Example: maxHealth 11 gives (11 - 2) / 18 = 0.5, squared to 0.25; at 2 or below it
            // clamps to 0.
            if (maxHealth < 19.9f) {
                // ตรรกะการลดสี ลดจาก 1.0 ไป 0.0
                currentSaturation = (maxHealth - 2.0f) / 18.0f;
                if (currentSaturation < 0.0f) currentSaturation = 0.0f;
                currentSaturation = currentSaturation * currentSaturation; // ยกกำลังสองให้สีจางเร็วขึ้น
                if (currentSaturation > 1.0f) currentSaturation = 1.0f;

                // Reloads only when no heartbeat came in the last 250 ms, so a running effect is
                // not loaded again every tick.
                if (!isShaderActuallyRunning) {
                    ((GameRendererAccessor) client.field_1773).retime$loadEffect(new class_2960("shaders/post/retime_bland.json"));
                }
            } else {
                // เลือดสูงสุดกลับมาเต็ม: ปิด shader และคืนสีปกติ
                if (isShaderActuallyRunning) {
                    // Guarded by the fresh heartbeat, so method_3207 runs once rather than on
                    // every tick at full health.
                    client.field_1773.method_3207();
                    currentSaturation = 1.0f;
                }
            }
        });
    }
}
