// Stand-in for the host: Forge 1.12.2's mod loader, loading one @Mod class as Forge does.
package net.minecraftforge.fml.common;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.registries.ForgeRegistries;
import srparasites.SrParasites;

public class Loader {
    private static final Map<Class<?>, Object> LOADED = new HashMap<>();

    public static synchronized Object load(Class<?> modClass) throws Exception {
        if (LOADED.containsKey(modClass)) return LOADED.get(modClass);
        // The mod requires srparasites, which loads first.
        SrParasites.register();
        Object mod = modClass.newInstance();
        List<Class<?>> classes = scan(modClass);
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(c);
        }
        fire(mod, new FMLPreInitializationEvent());
        // Injection runs once, after preInit, so only capabilities registered by then reach
        // @CapabilityInject fields, whereas Forge fills them as each registers.
        CapabilityManager.INSTANCE.injectCapabilities(classes);
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.POTIONS));
        // Init comes next in Forge; the mod has no handler for it.
        LOADED.put(modClass, mod);
        return mod;
    }

    private static void fire(Object mod, Object event) throws ReflectiveOperationException {
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
        }
    }

    // The mod's classes, as Forge finds them in its jar: those of the @Mod class's package.
    private static List<Class<?>> scan(Class<?> modClass) throws Exception {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', '/')))) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = root.relativize(p).toString();
                if (!name.endsWith(".class")) continue;
                name = name.substring(0, name.length() - 6).replace(p.getFileSystem().getSeparator(), ".");
                // Loads without running static initializers; injection initializes only classes it
                // writes to.
                classes.add(Class.forName(name, false, modClass.getClassLoader()));
            }
        }
        return classes;
    }
}
