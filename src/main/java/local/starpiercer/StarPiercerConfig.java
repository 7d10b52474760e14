/*
 * Declares the black-hole settings in a blackHole section of a Forge config spec. The static block
 * fills every value handle, then builds SPEC from them, and other code reads the handles with
 * get().
 */
package local.starpiercer;

import net.minecraftforge.common.ForgeConfigSpec;

public final class StarPiercerConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.DoubleValue BLACK_HOLE_RADIUS;
    public static final ForgeConfigSpec.IntValue BLACK_HOLE_DURATION;
    public static final ForgeConfigSpec.DoubleValue DAMAGE_PER_TICK;
    public static final ForgeConfigSpec.BooleanValue AFFECT_BLOCKS;
    public static final ForgeConfigSpec.IntValue BLOCKS_PER_TICK;
    public static final ForgeConfigSpec.BooleanValue FORCE_KILL_AT_CORE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("blackHole");
        BLACK_HOLE_RADIUS = builder
                .comment("Entity and optional block suction radius in blocks.")
                .defineInRange("radius", 12.0D, 2.0D, 64.0D);
        // Given in seconds and accepted from 20 to 1200, which is 20 seconds to 20 minutes.
        BLACK_HOLE_DURATION = builder
                .comment("Black-hole lifetime in seconds.")
                .defineInRange("duration", 120, 20, 20 * 60);
        DAMAGE_PER_TICK = builder
                .comment("Damage applied each tick to entities near the core.")
                .defineInRange("damagePerTick", 4.0D, 0.0D, 1_000_000.0D);
        AFFECT_BLOCKS = builder
                .comment("If true, the black hole consumes nearby breakable blocks.")
                .define("affectBlocks", false);
        // A value of 0 turns off block removal even when affectBlocks is true.
        BLOCKS_PER_TICK = builder
                .comment("Maximum random blocks consumed per tick.")
                .defineInRange("blocksPerTick", 12, 0, 256);
        FORCE_KILL_AT_CORE = builder
                .comment("If true, non-player entities reaching the core are forcibly removed.")
                .define("forceKillAtCore", false);
        builder.pop();
        SPEC = builder.build();
    }

    private StarPiercerConfig() {
    }
}
