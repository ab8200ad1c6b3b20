/*
 * Turns class_757's method_3168 into an interface method, so ReTimeClient can cast the client's
 * field_1773 to this type and pass it an effect id.
 */
package lkg.retime.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public interface GameRendererAccessor {
    // เปิดทางให้ ClientTick เรียกฟังก์ชันโหลด Shader ได้โดยตรง
    @Invoker("method_3168")
    void retime$loadEffect(class_2960 id);
}
