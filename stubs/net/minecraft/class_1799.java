// Stand-in for Minecraft's ItemStack: a stack of one item, with its glint and tooltip.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 {
    private final class_1792 item;

    public class_1799(class_1935 item) { this.item = item.asItem(); }

    public class_1792 method_7909() { return item; }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    public boolean method_7958() { return item.method_7886(this); }

    // The name, the item's own lines, then Fabric API's callback, as the game with Fabric API builds a tooltip.
    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        List<class_2561> lines = new ArrayList<>(List.of(item.method_7864(this)));
        item.method_7851(this, player == null ? null : player.method_37908(), lines, context);
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, lines);
        return lines;
    }
}
