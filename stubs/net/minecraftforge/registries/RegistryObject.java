// Stands in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    final String key;
    private final Supplier<? extends T> factory;
    private T value;

    RegistryObject(String key, Supplier<? extends T> factory) { this.key = key; this.factory = factory; }
    /**
     * Here the value appears only once create is called, not filled by the registry as in Forge.
     */
    T create() { return value = factory.get(); }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + key);
        return value;
    }
}
