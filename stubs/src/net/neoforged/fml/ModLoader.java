package net.neoforged.fml;

import com.moandjiezana.toml.Toml;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the game's mod loader, doing what it does for one mod and no more: it reads
 * META-INF/neoforge.mods.toml, refuses a mod class whose @Mod id the metadata lacks, loads the
 * mod's English lang file, builds the mod bus, constructs the mod, then posts RegisterEvent for
 * blocks, items and creative tabs, in that order, and FMLCommonSetupEvent.
 */
public final class ModLoader {
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER =
            List.of(Registries.BLOCK, Registries.ITEM, Registries.CREATIVE_MODE_TAB);

    private final String displayName;
    private final ModContainer container;
    private final Map<ResourceKey<? extends Registry<?>>, Map<Identifier, Object>> registries = new LinkedHashMap<>();

    private ModLoader(String displayName, ModContainer container) {
        this.displayName = displayName;
        this.container = container;
    }

    public static ModLoader load(Class<?> modClass) throws ReflectiveOperationException {
        String modId = modClass.getAnnotation(Mod.class).value();
        Toml metadata = new Toml().read(resource("META-INF/neoforge.mods.toml"));
        Toml modInfo = metadata.getTables("mods").stream()
                .filter(mod -> modId.equals(mod.getString("modId")))
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("Mod " + modClass.getName() + " has id " + modId + ", which the mod metadata does not list"));

        // Always the English file, read once while loading; the game loads the language the player
        // chose when resources reload.
        InputStream lang = modClass.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json");

        if (lang != null) {
            Language.getInstance().load(lang);
        }

        ModLoader loader = new ModLoader(modInfo.getString("displayName"), new ModContainer(modId));
        IEventBus modBus = BusBuilder.builder().build();
        // Requires a constructor taking exactly an event bus and a container, in that order;
        // NeoForge also accepts other parameter lists, such as one that adds the Dist.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, loader.container);

        // Only these three registries get a RegisterEvent, where the game posts one for each of
        // its registries.
        for (ResourceKey<? extends Registry<?>> registryKey : REGISTRY_ORDER) {
            Map<Identifier, Object> registry = new LinkedHashMap<>();
            modBus.post(new RegisterEvent(registryKey, registry));
            loader.registries.put(registryKey, registry);
        }

        modBus.post(new FMLCommonSetupEvent());
        return loader;
    }

    private static InputStream resource(String name) {
        InputStream stream = ModLoader.class.getClassLoader().getResourceAsStream(name);

        if (stream == null) {
            throw new IllegalStateException("Missing " + name + " on the classpath");
        }

        return stream;
    }

    public ModContainer getContainer() {
        return container;
    }

    /**
     * The entries registered by the mod in one registry, by name, in registration order.
     */
    public Map<Identifier, Object> getRegistry(ResourceKey<? extends Registry<?>> registryKey) {
        return registries.get(registryKey);
    }

    /**
     * The name an entry was registered under in one registry, as the game looks it up.
     */
    public Identifier nameOf(ResourceKey<? extends Registry<?>> registryKey, Object entry) {
        return getRegistry(registryKey).entrySet().stream()
                .filter(named -> named.getValue() == entry)
                .map(Map.Entry::getKey)
                .findFirst()
                .orElse(null);
    }

    /**
     * Loads the mod class named by the first argument and prints what the game would show of it.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        ModLoader loader = load(Class.forName(args[0]));
        System.out.println("Loaded mod " + loader.container.getModId() + " (" + loader.displayName + ")");
        System.out.println("Registered " + loader.getRegistry(Registries.BLOCK).size() + " blocks, "
                + loader.getRegistry(Registries.ITEM).size() + " items, "
                + loader.getRegistry(Registries.CREATIVE_MODE_TAB).size() + " creative tabs");

        for (Object entry : loader.getRegistry(Registries.CREATIVE_MODE_TAB).values()) {
            CreativeModeTab tab = (CreativeModeTab) entry;
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("Tab " + loader.nameOf(Registries.CREATIVE_MODE_TAB, tab)
                    + ": title \"" + tab.getDisplayName().getString() + "\", icon "
                    + loader.nameOf(Registries.ITEM, tab.getIconItem().getItem()) + ", after " + tab.tabsBefore());
            List<ItemStack> items = tab.getDisplayItems();
            System.out.println("  " + items.size() + " items: " + items.stream()
                    .map(stack -> String.valueOf(loader.nameOf(Registries.ITEM, stack.getItem())))
                    .collect(Collectors.joining(", ")));
        }

        ((FlowerPotBlock) Blocks.FLOWER_POT).getFullPotsView().forEach((plant, pot) ->
                System.out.println("Flower pot: " + plant + " -> " + loader.nameOf(Registries.BLOCK, pot.get())));
        System.out.println("Configs: " + loader.container.getConfigs().keySet());
    }
}
