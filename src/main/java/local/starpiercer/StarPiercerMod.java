/*
 * Declares the mod's items through a DeferredRegister tied to the mod event bus. It also puts the
 * Star Piercer into one creative tab, registers the common config and subscribes a BlackHoleEvents
 * instance to the Forge game bus.
 */
package local.starpiercer;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(StarPiercerMod.MOD_ID)
public final class StarPiercerMod {
    public static final String MOD_ID = "starpiercer";

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    /**
     * The tier, 146 and -2.4F go through StarPiercerItem to SwordItem, and the supplier runs only
     * when the registry fires.
     */
    public static final RegistryObject<Item> STAR_PIERCER = ITEMS.register("starpiercer",
            () -> new StarPiercerItem(
                    Tiers.NETHERITE,
                    146,
                    -2.4F,
                    new Item.Properties().m_41486_().m_41503_(4096)
            ));

    /**
     * StarPiercerItem puts a stack of this plain item into each snowball it throws.
     */
    public static final RegistryObject<Item> BLACK_HOLE_CORE = ITEMS.register("black_hole_core",
            () -> new Item(new Item.Properties()));

    public StarPiercerMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Binding ITEMS in the constructor lets its entries be created during registration, and
        // RegistryObject.get() fails before that.
        ITEMS.register(modBus);
        modBus.addListener(this::creativeTab);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, StarPiercerConfig.SPEC);
        // Registering an instance subscribes its non-static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(new BlackHoleEvents());
    }

    private void creativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(STAR_PIERCER);
        }
    }
}
