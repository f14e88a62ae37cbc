/*
 * Hooks the start of onDisconnected to remove the leaving player's entry from PlayerBlockHistory.
 * On rejoin, getHistory creates a fresh, empty history. Global break records are left untouched.
 */
package velbevik.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import velbevik.util.PlayerBlockHistory;

@Mixin(class_3244.class)
public class PlayerDisconnectMixin {
    @Shadow
    public class_3222 field_14140;

    @Inject(
        method = "onDisconnected",
        at = @At("HEAD")
    )
    private void velbevik$cleanupPlayerHistory(class_2561 reason, CallbackInfo ci) {
        // Clean up the player's block history when they disconnect
        PlayerBlockHistory.cleanup(field_14140);
    }
}
