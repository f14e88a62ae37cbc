/*
 * Adds extra tooltip lines for the rewind clock item on the client. The callback checks whether
 * Shift is held each time it runs: if so, it appends a detail block, and if not, it appends a
 * "hold Shift" hint once. It then logs that the client initializer has loaded.
 */
package velbevik;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class RewindClockClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register client-side item tooltip customization
        ItemTooltipCallback.EVENT.register((stack, context, lines) -> {
            // Stacks of any other item pass through untouched. Only stacks whose item is
            // REWIND_CLOCK_ITEM get the extra lines.
            if (stack.method_31574(RewindClock.REWIND_CLOCK_ITEM)) {
                // Check if Shift is being held (client-side detection)
                boolean isShiftHeld = class_437.method_25442();
                
                // The detail branch adds one blank spacer, then three translated lines (header,
                // mechanism, warning), each with its own formatting.
                if (isShiftHeld) {
                    // Add detailed tooltip information
                    lines.add(class_2561.method_43470(""));
                    lines.add(class_2561.method_43471("item.rewind-clock-hmejyikd.velbevik.tooltip.detail_header")
                        .method_27695(class_124.field_1065, class_124.field_1073));
                    lines.add(class_2561.method_43471("item.rewind-clock-hmejyikd.velbevik.tooltip.mechanism")
                        .method_27692(class_124.field_1080));
                    lines.add(class_2561.method_43471("item.rewind-clock-hmejyikd.velbevik.tooltip.warning")
                        .method_27692(class_124.field_1061));
                } else {
                    // Check if hint already exists
                    boolean hasHint = lines.stream()
                        .anyMatch(line -> line.getString().contains("Shift"));
                    
                    // The check matches any existing line whose text contains "Shift". A line that
                    // already carries that word, from this item or from elsewhere, stops both the
                    // spacer and the hint from being added again.
                    if (!hasHint) {
                        lines.add(class_2561.method_43470(""));
                        lines.add(class_2561.method_43471("tooltip.rewind-clock-hmejyikd.hold_shift")
                            .method_27695(class_124.field_1054, class_124.field_1056));
                    }
                }
            }
        });
        
        RewindClock.LOGGER.info("Rewind Clock Mod Client Initializer loaded.");
    }
}
