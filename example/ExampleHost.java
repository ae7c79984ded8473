// Example host: plays the game's part for the mod. It loads the mod, fires its events and reads typed lines.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.telmelio.experiencepatchinginfinity.ExperiencePatchingInfinity;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Each host serves one game folder. The constructor loads the mod and posts its setup and command
 * events. After that, handle turns each typed line into a slash command, an anvil or
 * enchanting-table event, or a config-screen step, and prints the result to out.
 */
public class ExampleHost {
    /**
     * Only classes whose subscriber annotation names the MOD bus are registered here; every other
     * matching subscriber goes on MinecraftForge.EVENT_BUS.
     */
    final EventBus modBus = new EventBus();
    /**
     * The mod fills this with its commands when the RegisterCommandsEvent posted at the end of the
     * constructor reaches it. It is package-visible so tests can call execute on it directly.
     */
    final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * Both maps are insertion-ordered, so the "known:" list in find's error and the first match in
     * nameOf follow the put order below.
     */
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final Map<String, Enchantment> enchantments = new LinkedHashMap<>();
    /**
     * This is the parent handed to the mod's config factory; config save prints the title of the
     * screen that save returns.
     */
    private final Screen modList = new Screen(Component.m_237115_("Mods"));
    /**
     * Source for slash commands, carrying the permission level given to the constructor; each
     * message it receives is printed to out as plain text.
     */
    private final CommandSourceStack player;
    private final PrintStream out;
    /**
     * The open config screen: null until a bare config line builds it, and null again after config
     * save.
     */
    private ClothConfigScreen screen;

    /** Loads the mod as the client does, with its game folder in gameDir. */
    public ExampleHost(Path gameDir, int permissionLevel, PrintStream out) throws Exception {
        this.out = out;
        player = new CommandSourceStack(permissionLevel, message -> out.println(message.getString()));
        items.put("bow", Items.f_42411_);
        items.put("book", Items.f_42690_);
        // sword is a fresh Item rather than a game constant, so sharpness below can be bound to an
        // item other than the bow.
        items.put("sword", new Item());
        enchantments.put("mending", Enchantments.f_44962_);
        enchantments.put("infinity", Enchantments.f_44952_);
        enchantments.put("power", new Enchantment(5, Items.f_42411_));
        enchantments.put("unbreaking", new Enchantment(3));
        enchantments.put("sharpness", new Enchantment(5, items.get("sword")));

        // Everything about the mod is found from this one class: its id from the Mod annotation,
        // its language file, its constructor and the location of its compiled classes.
        Class<?> modClass = ExperiencePatchingInfinity.class;
        String modId = modClass.getAnnotation(Mod.class).value();
        // Fills Language.TABLE from the mod's en_us.json so translated components print text. If
        // the file is missing, getResourceAsStream gives null and construction fails with an
        // exception.
        try (Reader lang = new InputStreamReader(
                modClass.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Language.TABLE.putAll(new Gson().fromJson(lang, new TypeToken<Map<String, String>>() { }.getType()));
        }
        // Set before the mod's constructor runs, so what the mod registers through
        // ModLoadingContext belongs to this id and folder; the server config file later appears
        // under gameDir/serverconfig.
        ModLoadingContext.get().setActiveMod(modId, gameDir);
        modClass.getConstructor().newInstance();

        // Walks the mod's package folder under the location its classes came from. This works only
        // when that location is a directory; a jar path has no such folder inside it, and
        // Files.walk throws.
        Path classes = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(classes.resolve(modClass.getPackageName().replace('.', '/')))) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classFiles) {
            // Turns the relative path into a class name, e.g.
            // com/telmelio/experiencepatchinginfinity/Config.class becomes
            // com.telmelio.experiencepatchinginfinity.Config.
            String name = classes.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
            // The class is loaded without running its static initialisers, since only its
            // annotation is read here.
            Class<?> type = Class.forName(name, false, modClass.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // A class is registered only when its annotation names this mod id and lists the
            // client side; its bus() setting picks the bus.
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Posted only after every subscriber is registered, since a listener registered later
        // would miss these events.
        modBus.post(new FMLClientSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public static void main(String[] args) throws Exception {
        // The game folder is "run", and the optional first argument is the permission level
        // (default 4). A non-number there throws before any line is read.
        ExampleHost host = new ExampleHost(Path.of("run"), args.length > 0 ? Integer.parseInt(args[0]) : 4, System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // Ends at end of input, or when handle returns false for quit. Lines are trimmed first, so
        // "  quit  " also stops.
        while ((line = in.readLine()) != null && host.handle(line.trim())) {
            System.out.flush();
        }
    }

    /** Runs one typed line; false once the line is quit. */
    public boolean handle(String line) {
        // An empty line splits into one empty word, so words[0] always exists.
        String[] words = line.split("\\s+");
        // IllegalArgumentException also covers NumberFormatException from parseInt, so "enchant
        // bow x" prints the error and the loop goes on.
        try {
            // A slash line goes to the dispatcher whole, without the word split; every other line
            // is chosen by its first word and its word count.
            if (line.startsWith("/")) {
                command(line.substring(1));
            } else if (words[0].equals("anvil") && words.length == 3) {
                anvil(stack(words[1]), stack(words[2]));
            } else if (words[0].equals("enchant") && words.length == 3) {
                // Prints the level that remains in the event after every listener has run.
                EnchantmentLevelSetEvent event = new EnchantmentLevelSetEvent(stack(words[1]), Integer.parseInt(words[2]));
                MinecraftForge.EVENT_BUS.post(event);
                out.println("level: " + event.getEnchantLevel());
            } else if (words[0].equals("config")) {
                config(words);
            } else if (words[0].equals("quit")) {
                return false;
            } else if (!line.isEmpty()) {
                out.println("Type anvil LEFT RIGHT, enchant ITEM LEVEL, config [N VALUE | save], /COMMAND or quit");
            }
        } catch (IllegalArgumentException e) {
            out.println(e.getMessage());
        }
        return true;
    }

    private void command(String input) {
        try {
            // A syntax error, such as an unknown word or an out-of-bounds number, becomes a
            // component holding the exception message and is handed to player.m_81352_ instead of
            // leaving handle.
            dispatcher.execute(input, player);
        } catch (CommandSyntaxException e) {
            player.m_81352_(Component.m_237115_("").m_130946_(e.getMessage()));
        }
    }

    private void anvil(ItemStack left, ItemStack right) {
        // Listeners on the Forge bus fill in the output, cost and material cost; all three are
        // read back after the post.
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getOutput().m_41619_()) {
            out.println("no output");
        } else {
            out.println("output: " + describe(event.getOutput()) + ", cost " + event.getCost()
                    + ", material cost " + event.getMaterialCost());
        }
    }

    /** An item is NAME or NAME:ENCHANTMENT=LEVEL,...; - is an empty slot. */
    private ItemStack stack(String text) {
        // "-" is an empty slot, e.g. "anvil bow:mending=1,infinity=1 -".
        if (text.equals("-")) {
            return ItemStack.EMPTY;
        }
        // Splits once, on the first colon: "bow:mending=1,infinity=1" gives "bow" and
        // "mending=1,infinity=1", while a plain "bow" gives one part and no enchantments.
        String[] parts = text.split(":", 2);
        ItemStack stack = new ItemStack(find(items, parts[0], "item"));
        for (String enchantment : parts.length > 1 ? parts[1].split(",") : new String[0]) {
            // The limit of 2 keeps everything after the first '='. "power=2=3" gives the level
            // text "2=3", whose parseInt throws; "power" alone has one part and is refused.
            String[] pair = enchantment.split("=", 2);
            if (pair.length < 2) {
                throw new IllegalArgumentException("Write an enchantment as NAME=LEVEL, not " + enchantment);
            }
            // The level is not range-checked here; a zero, negative or large number goes onto the
            // stack as typed.
            stack.getEnchantments().put(find(enchantments, pair[0], "enchantment"), Integer.parseInt(pair[1]));
        }
        return stack;
    }

    /**
     * The error lists every known name in put order, e.g. Unknown item 'axe', known: bow, book,
     * sword.
     */
    private static <T> T find(Map<String, T> known, String name, String kind) {
        if (!known.containsKey(name)) {
            throw new IllegalArgumentException("Unknown " + kind + " '" + name + "', known: " + String.join(", ", known.keySet()));
        }
        return known.get(name);
    }

    /**
     * This is a reverse lookup by identity (==), not equals. A value absent from the map makes
     * orElseThrow throw NoSuchElementException, which handle's catch does not cover.
     */
    private static <T> String nameOf(Map<String, T> known, T value) {
        return known.entrySet().stream().filter(entry -> entry.getValue() == value).findFirst().orElseThrow().getKey();
    }

    private String describe(ItemStack stack) {
        // Gives the item name, then each enchantment in the stack map's iteration order, e.g. "bow
        // mending=1 infinity=1".
        StringBuilder text = new StringBuilder(nameOf(items, stack.getItem()));
        stack.getEnchantments().forEach((enchantment, level) ->
                text.append(' ').append(nameOf(enchantments, enchantment)).append('=').append(level));
        return text.toString();
    }

    /** config opens the screen from the mod's factory; config N VALUE edits entry N; config save saves. */
    private void config(String[] words) {
        // A bare config builds the screen from the factory the mod registered, with modList as
        // parent. It numbers entries from 1 across all categories, in the same order the edit
        // branch uses.
        if (words.length == 1) {
            ConfigScreenHandler.ConfigScreenFactory factory =
                    ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class);
            screen = (ClothConfigScreen) factory.screenFunction().apply(new Minecraft(), modList);
            out.println(screen.getTitle().getString());
            int number = 1;
            for (ConfigCategory category : screen.getCategories()) {
                out.println("[" + category.getTitle().getString() + "]");
                for (ConfigListEntry<?> entry : category.getEntries()) {
                    out.println(number++ + ". " + entry.getTitle().getString() + " = " + entry.getValue() + " - "
                            + entry.getTooltip().getString());
                }
            }
        } else if (screen == null) {
            // Edit and save need a screen opened by a bare config first.
            out.println("Open the screen with config first");
        } else if (words.length == 2 && words[1].equals("save")) {
            // save returns the parent screen, so this prints modList's title. The screen is then
            // dropped, so a later edit needs a new config.
            out.println("back to: " + screen.save().getTitle().getString());
            screen = null;
        } else if (words.length == 3) {
            // Categories are flattened in listing order, so N is the Nth printed entry: with five
            // entries, "config 6 x" throws "No entry 6", which handle prints.
            List<ConfigListEntry<?>> entries = new ArrayList<>();
            screen.getCategories().forEach(category -> entries.addAll(category.getEntries()));
            int number = Integer.parseInt(words[1]);
            if (number < 1 || number > entries.size()) {
                throw new IllegalArgumentException("No entry " + number);
            }
            entries.get(number - 1).setValue(words[2]);
            out.println(number + ". " + entries.get(number - 1).getTitle().getString() + " = " + words[2]);
        } else {
            out.println("Type config, config N VALUE or config save");
        }
    }
}
