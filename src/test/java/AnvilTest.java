/*
 * Checks the mod's anvil and enchanting-table handlers by typing lines into ExampleHost and
 * comparing the single printed line. Each test starts a fresh host in its own nanoTime-named game
 * folder. A Config value set partway through a test changes the result of the next typed line, so
 * settings take effect on the following event.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import com.telmelio.experiencepatchinginfinity.Config;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AnvilTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ExampleHost host;

    @BeforeEach
    void start() throws Exception {
        host = new ExampleHost(Path.of("target", "games", "anvil" + System.nanoTime()), 4, new PrintStream(out, true));
    }

    private String type(String line) {
        // Without the reset, output printed during construction and by earlier lines would be part
        // of the compared text.
        out.reset();
        host.handle(line);
        return out.toString().trim();
    }

    @Test
    void mendingAndInfinityFromBothSlotsGoOnTheBow() {
        assertEquals("output: bow mending=1 infinity=1, cost 30, material cost 1", type("anvil bow:mending=1 book:infinity=1"));
        // Lowering the cost to 12 changes only the cost; the enchantments and material cost stay
        // the same.
        Config.anvilCost.set(12);
        assertEquals("output: bow mending=1 infinity=1, cost 12, material cost 1", type("anvil bow:mending=1 book:infinity=1"));
    }

    @Test
    void otherEnchantmentsMergeByTheirRules() {
        // equal levels below the maximum rise by one; sharpness does not fit the bow
        assertEquals("output: bow infinity=1 power=3 mending=1, cost 30, material cost 1",
                type("anvil bow:infinity=1,power=2 book:mending=1,power=2,sharpness=3"));
        assertEquals("output: bow mending=1 infinity=1 power=5 unbreaking=3, cost 30, material cost 1",
                type("anvil bow:mending=1,infinity=1,power=5,unbreaking=1 book:power=5,unbreaking=3"));
    }

    @Test
    void noOutputWhenARuleRefuses() {
        for (String line : new String[] {"anvil sword:mending=1 book:infinity=1", "anvil bow:mending=1,infinity=1 -",
                "anvil bow:mending=1 book:power=1"}) {
            assertEquals("no output", type(line), line);
        }
        // With the mod switched off, even the pair that succeeds in the first test gives no
        // output.
        Config.enabled.set(false);
        assertEquals("no output", type("anvil bow:mending=1 book:infinity=1"));
    }

    @Test
    void enchantingTableLevelPassesUnchanged() {
        assertEquals("level: 30", type("enchant bow 30"));
        Config.allowInEnchantingTable.set(true);
        assertEquals("level: 30", type("enchant bow 30"));
    }
}
