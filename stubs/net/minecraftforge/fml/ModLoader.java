// Stand-in for Forge's mod loading, once: makes a package's @Mod, registers its subscribers, fires setup.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
    public static final EventBus MOD_BUS = new EventBus();
    public static String activeNamespace = "minecraft";
    private static boolean loaded;

    /**
     * Runs once per process, and later calls return at once whatever the package.
     */
    public static void load(String packageName) throws Exception {
        if (loaded)
            return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        Class<?> modClass = null;
        for (URL url : Collections.list(loader.getResources(packageName.replace('.', '/')))) {
            Path root = Path.of(url.toURI());
            try (Stream<Path> walk = Files.walk(root)) {
                for (Path file : walk.filter(file -> file.toString().endsWith(".class")).toList()) {
                    String name = packageName + "." + root.relativize(file).toString().replace(File.separatorChar, '.');
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (type.isAnnotationPresent(Mod.class))
                        modClass = type;
                    // Subscribers register as on a client, so any whose value omits CLIENT are
                    // skipped.
                    if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        activeNamespace = modClass.getAnnotation(Mod.class).value();
        modClass.getDeclaredConstructor().newInstance();
        MOD_BUS.post(new RegisterCapabilitiesEvent());
        // Only the item registry gets a Register event here, while Forge posts one for each
        // registry.
        MOD_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        MOD_BUS.post(new FMLCommonSetupEvent());
    }
}
