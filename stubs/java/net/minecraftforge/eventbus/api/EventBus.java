// Stand-in for Forge's event bus: static @SubscribeEvent methods of registered classes.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                listeners.add(method);
            }
        }
    }

    // Returns true when the event was canceled.
    public boolean post(Event event) {
        for (Method method : List.copyOf(listeners)) {
            // Canceled events still reach later listeners; Forge skips listeners that do not ask
            // for canceled events.
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException exception) {
                    throw new IllegalStateException(exception.getCause());
                }
            }
        }
        return event.isCanceled();
    }
}
