/*
 * Generates a setter that writes its float argument into class_1702's private field_7753.
 */
package lkg.retime.mixin;

import net.minecraft.class_1702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1702.class)
public interface FoodDataAccessor {
    @Accessor("field_7753")
    void setSaturationLevel(float saturationLevel);
}
