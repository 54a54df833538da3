/*
 * Builds the mod's five items while the class initialises and queues each one in a list. When the
 * item registry event fires on the mod bus, the whole list is handed to Forge in one call.
 */
package com.github.dallevia.init;

import com.github.dallevia.item.FilledWaterJarItem;
import com.github.dallevia.item.FilledWaterskinItem;
import com.github.dallevia.item.HalfWaterJarItem;
import com.github.dallevia.item.WaterJarItem;
import com.github.dallevia.item.WaterskinItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NeroModItems
{
    /**
     * Static fields initialise in textual order, so this list must stay above the item constants.
     * If it moved below them, register would run against a null list.
     */
    private static final List<Item> REGISTRY = new ArrayList<>();
    public static final Item WATERSKIN = register(new WaterskinItem());
    public static final Item FILLED_WATERSKIN = register(new FilledWaterskinItem());
    public static final Item WATER_JAR = register(new WaterJarItem());
    public static final Item HALF_WATER_JAR = register(new HalfWaterJarItem());
    public static final Item FILLED_WATER_JAR = register(new FilledWaterJarItem());

    /**
     * Returns its argument so that one expression both stores the item in its constant and queues
     * it for registration.
     */
    private static Item register(Item item)
    {
        REGISTRY.add(item);
        return item;
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event)
    {
        // The items are registered in the order their fields are declared, because that is the
        // order the list filled in.
        event.getRegistry().registerAll(REGISTRY.toArray(new Item[0]));
    }
}
