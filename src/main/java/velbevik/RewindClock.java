package velbevik;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import velbevik.item.RewindClockItem;

/**
 * Entry point on both sides. The item is registered from a static field, so registration happens
 * when this class loads, before onInitialize runs.
 */
public class RewindClock implements ModInitializer {
    public static final String MOD_ID = "rewind-clock-hmejyikd";

    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Create the single custom item for the mod
    public static class_1792 REWIND_CLOCK_ITEM = class_2378.method_10230(class_7923.field_41178,
        new class_2960(MOD_ID, "velbevik"),
        new RewindClockItem(new class_1792.class_1793()
            .method_7889(1)));

    @Override
    public void onInitialize() {
        // This code runs when Fabric initializes the mod on both client and server.
        LOGGER.info("Initializing Rewind Clock Mod!");

        // Add the item to its creative inventory tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(content -> {
            // Adds the same registered instance that the tooltip callback compares stacks against,
            // so no second instance of the item may be created.
            content.method_45421(REWIND_CLOCK_ITEM);
        });
    }
}
