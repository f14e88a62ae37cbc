/*
 * Defines the rewind clock item. Each use starts a cooldown on both sides. On the server it then
 * rewinds up to 5 of the user's own recorded block changes, followed by up to 10 recorded global
 * block breaks with no range limit. It reports the combined count with a sound, or a no-history
 * message if nothing was restored. The tooltip shows six translated lines, plus three fixed stats
 * in advanced mode.
 */
package velbevik.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import velbevik.util.GlobalBlockHistory;
import velbevik.util.PlayerBlockHistory;

public class RewindClockItem extends class_1792 {
    private static final int COOLDOWN_TICKS = 100; // 5 seconds cooldown

    public RewindClockItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The cooldown is set before the side check and before any rewind, so it applies even when
        // nothing is restored.
        user.method_7357().method_7906(this, COOLDOWN_TICKS);
        
        // A break by the player is stored in both histories. If the personal pass has already
        // restored that block, its global entry finds a non-air block, is skipped and stays in the
        // list. So one break never counts twice.
        if (!world.field_9236) {
            // Get the current player's block history
            PlayerBlockHistory history = PlayerBlockHistory.getHistory(user);
            
            // First try to restore player's own recent actions
            int rewindCount = history.rewindRecent(world, user, 5);
            
            // Then try to restore recent global block breaks
            rewindCount += GlobalBlockHistory.rewindNearest(world, user, 10, 0);
            
            // The count is the sum of both passes. For example, 3 personal plus 2 global restores
            // shows 5 in the success message, so it never exceeds 15.
            if (rewindCount > 0) {
                // Invoke success feedback
                user.method_7353(class_2561.method_43469("text.rewind-clock-hmejyikd.success", rewindCount).method_27692(class_124.field_1075), true);
                // The sound plays at the user's coordinates with no excluded player, at volume 1.0
                // and pitch 1.5.
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15119, class_3419.field_15248, 1.0F, 1.5F);
            } else {
                // No valid blocks to rewind
                user.method_7353(class_2561.method_43471("text.rewind-clock-hmejyikd.no_history").method_27692(class_124.field_1054), true);
            }
        }

        // The unchanged stack is returned, so using the item never consumes it.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("item.rewind-clock-hmejyikd.velbevik.tooltip")
            .method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("item.rewind-clock-hmejyikd.velbevik.tooltip.usage")
            .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.rewind-clock-hmejyikd.velbevik.tooltip.safety")
            .method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43471("item.rewind-clock-hmejyikd.velbevik.tooltip.limit1")
            .method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43471("item.rewind-clock-hmejyikd.velbevik.tooltip.limit2")
            .method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43471("item.rewind-clock-hmejyikd.velbevik.tooltip.cooldown")
            .method_27692(class_124.field_1054));

        // Add technical details in advanced tooltip mode
        if (context.method_8035()) {
            tooltip.add(class_2561.method_43470(""));
            // These advanced lines are fixed literal text, not read from code. The 20 mirrors
            // PlayerBlockHistory's size cap, and the 5 mirrors the argument passed to
            // rewindRecent. "Unlimited" reflects the global pass being called with maxDistance 0,
            // which turns its range test off.
            tooltip.add(class_2561.method_43470("Max History: 20 actions").method_27692(class_124.field_1064));
            tooltip.add(class_2561.method_43470("Max Range: Unlimited").method_27692(class_124.field_1064));
            tooltip.add(class_2561.method_43470("Rewind Limit: 5 actions/use").method_27692(class_124.field_1064));
        }
    }
}
