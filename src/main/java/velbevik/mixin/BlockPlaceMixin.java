/*
 * Hooks the start of class_1747's place method to record a server player's placement into that
 * player's history. The state that will be placed is computed ahead of time, before placement
 * runs.
 */
package velbevik.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import velbevik.util.PlayerBlockHistory;

@Mixin(class_1747.class)
public class BlockPlaceMixin {
    @Inject(method = "place(Lnet/minecraft/item/ItemPlacementContext;)Lnet/minecraft/util/ActionResult;", at = @At("HEAD"))
    private void recordBlockPlace(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        class_1657 player = context.method_8036();
        // Only server-side players are recorded, and only when context.method_7716() is true.
        // Client-side calls and other placers are ignored.
        if (player instanceof class_3222 && context.method_7716()) {
            class_2680 oldState = context.method_8045().method_8320(context.method_8037());
            // The new state comes from asking the item's block for its placement state under this
            // context. That call can return null, which the next check guards against.
            class_2680 newState = ((class_1747)(Object)this).method_7711().method_9605(context);
            // This check uses value equality, while recordBlockPlace compares by reference, so
            // identical states are dropped here first. If placement then fails, the world never
            // matches newState and rewindRecent skips the entry.
            if (newState != null && !oldState.equals(newState)) {
                PlayerBlockHistory history = PlayerBlockHistory.getHistory(player);
                history.recordBlockPlace(context.method_8045(), context.method_8037(), oldState, newState);
            }
        }
    }
}
