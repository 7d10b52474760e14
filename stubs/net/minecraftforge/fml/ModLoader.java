// Stands in for Forge's mod loader.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public final Map<String, List<Item>> tabs = new LinkedHashMap<>();
    private final Path gameDir;
    private final String modId;

    public ModLoader(Path gameDir) throws Exception {
        this.gameDir = gameDir;
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        // This stub loads only the first mod entry in mods.toml.
        modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader));
            }
        }

        IEventBus modBus = IEventBus.create();
        FMLJavaModLoadingContext.get().modBus = modBus;
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
            // The subscriber's dist list is ignored here, though Forge checks it before
            // registering.
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : modBus).register(type);
            }
        }
        // This stub posts one RegisterEvent for all registries; Forge posts one per registry.
        modBus.post(new RegisterEvent());
        loadConfigs();
        for (String tab : CreativeModeTabs.TABS) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            tabs.put(tab, event.contents);
        }
    }

    public void loadConfigs() throws IOException {
        for (var config : ModLoadingContext.get().configs.entrySet()) {
            config.getValue().load(gameDir.resolve("config/" + modId + "-" + config.getKey().name().toLowerCase() + ".toml"));
        }
    }
}
