/*
 * Checks that the mod's config screen shows the same five entries and writes edits back, whether
 * it is built by the factory registered with ModLoadingContext or by
 * ConfigScreen.createConfigScreen. start builds an ExampleHost on a fresh game folder, so the
 * defaults hold and the factory is registered before each test. Both routes run through
 * editAndSave, so they face the same checks.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.telmelio.experiencepatchinginfinity.Config;
import com.telmelio.experiencepatchinginfinity.ConfigScreen;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private final Path game = Path.of("target", "games", "screen" + System.nanoTime());
    /**
     * save must return this very object, which assertSame checks by identity.
     */
    private final Screen parent = new Screen(null);

    @BeforeEach
    void start() throws Exception {
        new ExampleHost(game, 4, System.out);
    }

    /** Checks the screen, refuses out-of-bounds values, edits two entries, saves and checks the settings and file. */
    private void editAndSave(ClothConfigScreen screen) throws Exception {
        assertEquals("Experience Patching Infinity", screen.getTitle().getString());
        ConfigCategory general = screen.getCategories().get(0);
        assertEquals("General", general.getTitle().getString());
        List<ConfigListEntry<?>> entries = general.getEntries();
        assertEquals(List.of(true, 30, false, true, true), entries.stream().map(ConfigListEntry::getDefaultValue).toList());
        assertEquals("Anvil cost", entries.get(1).getTitle().getString());
        // 0 and 51 are out of bounds and x is not a number; each must throw.
        for (String refused : new String[] {"0", "51", "x"}) {
            assertThrows(IllegalArgumentException.class, () -> entries.get(1).setValue(refused));
        }
        assertThrows(IllegalArgumentException.class, () -> entries.get(0).setValue("maybe"));
        // Entry 1 is the anvil cost and entry 0 the enabled switch, as the toml checks below
        // confirm.
        entries.get(1).setValue("20");
        entries.get(0).setValue("false");
        assertSame(parent, screen.save());
        assertEquals(20, Config.anvilCost.get());
        String toml = Files.readString(game.resolve("serverconfig/experiencepatchinginfinity-server.toml"));
        assertTrue(toml.contains("anvilCost = 20") && toml.contains("enabled = false"));
    }

    @Test
    void registeredFactoryBuildsTheClientScreen() throws Exception {
        // The factory gets null for its Minecraft argument, so the test passes only if building
        // the screen never touches it.
        editAndSave((ClothConfigScreen) ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                .screenFunction().apply(null, parent));
    }

    @Test
    void createConfigScreenBuildsTheSameSettings() throws Exception {
        editAndSave((ClothConfigScreen) ConfigScreen.createConfigScreen(parent));
    }
}
