/*
 * Hooks the start of tryBreakBlock to record the block about to be broken. The record goes into
 * both the breaking player's own history and the shared global history.
 */
package velbevik.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import velbevik.util.GlobalBlockHistory;
import velbevik.util.PlayerBlockHistory;

@Mixin(class_3225.class)
public class BlockBreakMixin {
    @Shadow
    public class_3222 field_14008;

    @Inject(method = "tryBreakBlock", at = @At("HEAD"))
    private void recordBlockBreak(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        if (field_14008 != null) {
            // The state is read at the head of the method, before the break happens, so it still
            // holds the original block. Air is skipped, so breaking empty space leaves no entry.
            class_2680 oldState = field_14008.method_37908().method_8320(pos);
            if (!oldState.method_26215()) {
                PlayerBlockHistory history = PlayerBlockHistory.getHistory(field_14008);
                // The entry is written before the break is known to succeed. If the block
                // survives, both rewind passes later skip the entry, because they require the
                // position to be air.
                history.recordBlockBreak(field_14008.method_37908(), pos, oldState);
                GlobalBlockHistory.recordBreak(field_14008.method_37908(), pos, oldState);
            }
        }
    }
}
