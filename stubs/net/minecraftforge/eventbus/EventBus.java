// Stand-in for Forge's event bus: calls the @SubscribeEvent methods registered on it with each posted event.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    /** A class registers its static methods, an object its instance ones; any other subscriber is refused. */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                if (Modifier.isStatic(method.getModifiers()) != isClass) {
                    throw new IllegalArgumentException(method + (isClass ? " must be static" : " must not be static"));
                }
                Object receiver = isClass ? null : target;
                listeners.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        invoke(method, receiver, event);
                    }
                });
            }
        }
    }

    /**
     * Listeners run in registration order for every event whose type fits, with none of Forge's
     * priorities or cancellation, and post returns nothing where Forge's reports whether the event
     * was cancelled.
     */
    public void post(Object event) {
        listeners.forEach(listener -> listener.accept(event));
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
