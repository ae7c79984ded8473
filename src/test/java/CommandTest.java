/*
 * Runs the mod's experiencepatchinginfinity command tree through ExampleHost's dispatcher and
 * checks the replies and the saved server config file. run puts the command name in front, gives
 * the source the requested permission level and records each message sent, returning the first; a
 * refused input throws CommandSyntaxException instead of replying. Each test gets its own nanoTime
 * game folder. The restart test builds a second host on the same folder to read the saved values
 * back.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.telmelio.experiencepatchinginfinity.Config;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.MutableComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest {
    private final Path game = Path.of("target", "games", "command" + System.nanoTime());
    private final List<MutableComponent> sent = new ArrayList<>();
    private ExampleHost host;

    @BeforeEach
    void start() throws Exception {
        host = new ExampleHost(game, 4, System.out);
    }

    private MutableComponent run(int level, String command) throws CommandSyntaxException {
        sent.clear();
        host.dispatcher.execute("experiencepatchinginfinity " + command, new CommandSourceStack(level, c -> sent.add((MutableComponent) c)));
        // A command that sends nothing makes sent.get(0) throw IndexOutOfBoundsException.
        return sent.get(0);
    }

    private void assertSaved(String line) throws Exception {
        assertTrue(Files.readString(game.resolve("serverconfig/experiencepatchinginfinity-server.toml")).contains(line), line);
    }

    @Test
    void statusShowsAllFiveSettings() throws Exception {
        String status = run(2, "status").getString();
        assertTrue(status.contains("Mod enabled: yes\nAnvil cost: 30 levels\nEnchanting table: no\nNotifications: yes\nTooltips: yes"));
        // The empty subcommand leaves only a trailing space, which the dispatcher drops, so the
        // root command runs and must reply with the same text as status.
        assertEquals(status, run(2, "").getString());
    }

    @Test
    void helpListsTheCommands() throws Exception {
        assertEquals("experiencepatchinginfinity.command.help.title", run(2, "help").getKey());
    }

    @Test
    void enabledIsSetSavedAndReported() throws Exception {
        assertEquals(List.of(ChatFormatting.YELLOW), run(2, "off").getFormatting());
        assertSaved("enabled = false");
        MutableComponent toggled = run(2, "toggle");
        assertEquals("experiencepatchinginfinity.command.enabled", toggled.getKey());
        assertEquals(List.of(ChatFormatting.GREEN), toggled.getFormatting());
        run(2, "false");
        assertSaved("enabled = false");
        run(2, "on");
        assertSaved("enabled = true");
    }

    @Test
    void settingsAreSavedAndShownAfterARestart() throws Exception {
        assertEquals("Anvil cost set to 12 levels", run(2, "setcost 12").getString());
        run(2, "enchantingtable true");
        run(2, "notifications false");
        assertEquals("experiencepatchinginfinity.command.tooltips.disabled", run(2, "tooltips false").getKey());
        assertSaved("anvilCost = 12");
        // A new host on the same folder reads the file written above, so the status line shows the
        // saved values rather than the defaults.
        host = new ExampleHost(game, 4, System.out);
        assertTrue(run(2, "").getString().contains("Anvil cost: 12 levels\nEnchanting table: yes\nNotifications: no\nTooltips: no"));
    }

    @Test
    void badInputAndLowPermissionAreRefused() {
        // Each input throws before any setting changes, as the unchanged cost 30 and tooltips
        // still on show. 0 and 51 lie just outside the accepted bounds.
        for (String command : new String[] {"setcost 0", "setcost 51", "setcost", "tooltips maybe", "bogus"}) {
            assertThrows(CommandSyntaxException.class, () -> run(2, command), command);
        }
        assertEquals(30, Config.anvilCost.get());
        assertTrue(Config.enableTooltips.get());
        // Nodes whose permission requirement fails are skipped, so a level-1 source finds no
        // command at all.
        assertThrows(CommandSyntaxException.class, () -> run(1, "status"));
    }
}
