// Stand-in for the host: Forge.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import sun.misc.Unsafe;

public enum CapabilityManager {
    INSTANCE;

    private final Map<Class<?>, Capability<?>> providers = new HashMap<>();

    /**
     * Ignores the factory, so no default instance exists, unlike Forge.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        providers.put(type, new Capability<>(storage));
    }

    public void injectCapabilities(List<Class<?>> classes) throws ReflectiveOperationException {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                CapabilityInject inject = f.getAnnotation(CapabilityInject.class);
                Capability<?> cap = inject == null ? null : providers.get(inject.value());
                if (cap == null) continue;
                Class.forName(c.getName(), true, c.getClassLoader());
                unsafe.putObject(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), cap);
            }
        }
    }
}
