// Stand-in for Forge's event bus (IEventBus with its implementation): register(Object) subscribes the
// object's @SubscribeEvent instance methods, register(Class) the class's static ones; post calls every
// subscriber whose parameter takes the event, in priority order, and returns whether it was cancelled.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class IEventBus {
    public record Listener(Object target, Method method, EventPriority priority) {}

    public final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s != null && Modifier.isStatic(m.getModifiers()) == statics) listeners.add(new Listener(target, m, s.priority()));
        }
    }

    public boolean post(Event event) {
        List<Listener> called = listeners.stream().filter(l -> l.method.getParameterTypes()[0].isInstance(event))
                .sorted(Comparator.comparing(Listener::priority)).toList();
        for (Listener l : called) {
            try {
                l.method.invoke(l.target instanceof Class ? null : l.target, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("listener " + l.method + " failed", e);
            }
        }
        return event.isCanceled();
    }
}
