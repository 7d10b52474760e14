// Stands in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {
    private static final ModLoadingContext CONTEXT = new ModLoadingContext();
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    /**
     * This stub shares one context, not Forge's per-thread active one.
     */
    public static ModLoadingContext get() { return CONTEXT; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }
}
