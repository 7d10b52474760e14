// Stands in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.function.Consumer;
import net.neoforged.bus.api.*;

public interface IEventBus {
    net.neoforged.bus.api.IEventBus bus();

    static IEventBus create() { net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build(); return () -> bus; }

    default void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || Modifier.isStatic(method.getModifiers()) != statics) continue;
            bus().addListener(net.neoforged.bus.api.EventPriority.values()[subscribe.priority().ordinal()], subscribe.receiveCanceled(),
                    (Class<Event>) method.getParameterTypes()[0], event -> {
                        // A handler's exception arrives wrapped in IllegalStateException here;
                        // Forge's listeners let it through unwrapped.
                        try { method.invoke(target, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
                    });
        }
    }

    default <T extends Event> void addListener(Consumer<T> listener) { bus().addListener(listener); }

    default boolean post(Event event) { bus().post(event); return event instanceof ICancellableEvent cancellable && cancellable.isCanceled(); }
}
