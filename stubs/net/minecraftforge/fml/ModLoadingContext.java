// Stand-in for Forge's ModLoadingContext: the mod being loaded, its configs and its extension points.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();
    private String modId;
    private Path gameDir;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** Set by the host before it constructs the mod. */
    public void setActiveMod(String modId, Path gameDir) {
        this.modId = modId;
        this.gameDir = gameDir;
    }

    /** A SERVER config lives in serverconfig/MODID-server.toml under the game folder. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(gameDir.resolve("serverconfig").resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    public <T> T getExtensionPoint(Class<T> point) {
        return point.cast(extensionPoints.get(point).get());
    }
}
