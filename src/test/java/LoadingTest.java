/*
 * Loads the mod into a fresh game folder and checks that the server config file was written with
 * the [general] section, a comment line, and each of the five settings at its default value.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void loadingWritesTheServerConfigWithDefaultsAndComments() throws Exception {
        Path game = Path.of("target", "games", "load" + System.nanoTime());
        new ExampleHost(game, 4, System.out);
        String toml = Files.readString(game.resolve("serverconfig/experiencepatchinginfinity-server.toml"));
        for (String line : new String[] {"[general]", "#Enable the mod functionality", "enabled = true", "anvilCost = 30",
                "allowInEnchantingTable = false", "showNotifications = true", "enableTooltips = true"}) {
            assertTrue(toml.contains(line), line);
        }
    }
}
