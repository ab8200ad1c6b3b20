/*
 * Runs at the head of class_3222.method_7336 and stops a switch to any mode other than
 * class_1934.field_9219 while the player's class_5134.field_23716 attribute is 2.0 or lower. In
 * that case it sends the player a message and returns false.
 */
package lkg.retime.mixin;

import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public class GameModeLockMixin {

    @Inject(method = "method_7336", at = @At("HEAD"), cancellable = true)
    private void lockSpectator(class_1934 intendedGameMode, CallbackInfoReturnable<Boolean> cir) {
        class_3222 player = (class_3222) (Object) this;
        
        // เลือดสูงสุดเหลือไม่เกิน 2: ห้ามเปลี่ยนไปโหมดอื่นนอกจาก spectator
        if (player.method_26826(class_5134.field_23716) <= 2.0 && intendedGameMode != class_1934.field_9219) {
            player.method_7353(class_2561.method_43470("§cคุณไม่เหลือหัวใจให้เปลี่ยนโหมดได้อีกแล้ว..."), true);
            // Setting a return value on this cancellable callback skips the rest of method_7336,
            // so the caller gets false.
            cir.setReturnValue(false);
        }
    }
}
