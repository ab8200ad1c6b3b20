/*
 * Lets PostChainMixin read class_279's private field_1497, the list of class_283 passes it walks
 * to set the Saturation uniform.
 */
package lkg.retime.client.mixin;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_279;
import net.minecraft.class_283;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_279.class)
public interface PostChainAccessor {
    @Accessor("field_1497")
    List<class_283> retime$getPasses();
}
