// Stand-in for the host: Forge.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Throwables;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method m : owner.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            Type param = m.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
            listeners.add(new Listener(isClass ? null : target, m, generic));
        }
    }

    public boolean post(Event event) {
        // Listeners run in registration order, with none of Forge's priorities.
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.method.getParameterTypes()[0].isInstance(event)) continue;
            if (event instanceof GenericEvent && l.generic != ((GenericEvent<?>) event).getGenericType()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwables.throwIfUnchecked(e.getCause());
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Always false, as nothing here can be cancelled; Forge returns whether a cancelable event
        // was cancelled.
        return false;
    }

    private static class Listener {
        final Object target;
        final Method method;
        final Type generic;

        Listener(Object target, Method method, Type generic) {
            this.target = target;
            this.method = method;
            this.generic = generic;
        }
    }
}
