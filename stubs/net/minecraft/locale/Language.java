// Stand-in for Minecraft's language table: translation keys to the texts of the loaded language.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
    public static final Map<String, String> TABLE = new HashMap<>();
}
