// Stand-in for Forge's event bus: calls the static @SubscribeEvent methods that fit the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> target) {
        for (Method method : target.getDeclaredMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                method.setAccessible(true);
                listeners.add(method);
            }
    }

    /**
     * Runs in registration order, not by priority, and has no cancellation, unlike Forge.
     */
    public void post(Event event) {
        for (Method listener : listeners)
            if (listener.getParameterTypes()[0].isInstance(event))
                try {
                    listener.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(listener.getName(), e);
                }
    }
}
