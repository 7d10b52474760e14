// Stands in for Forge's @Mod.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;
import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    /**
     * No defaults in this stub; all of Forge's members have defaults.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid();
        Bus bus();
        Dist[] value();
        enum Bus { FORGE, MOD }
    }
}
