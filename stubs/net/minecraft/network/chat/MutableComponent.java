// Stand-in for Minecraft's MutableComponent: a translatable text with its formatting and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/**
 * Formatting is only collected here; getString ignores it, as Minecraft's does.
 */
public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> formatting = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public List<ChatFormatting> getFormatting() {
        return formatting;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formatting.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        formatting.addAll(List.of(formats));
        return this;
    }

    /** Appends plain text, which is not looked up. */
    public MutableComponent m_130946_(String text) {
        return m_7220_(new MutableComponent(text, null));
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder();
        if (args == null) {
            text.append(key);
        } else {
            // Only plain %s is filled here, in order; Minecraft's own translation also handles
            // numbered forms such as %1$s and a literal %%.
            String template = Language.TABLE.getOrDefault(key, key);
            int from = 0;
            for (Object arg : args) {
                int at = template.indexOf("%s", from);
                if (at < 0) {
                    break;
                }
                text.append(template, from, at).append(arg instanceof Component c ? c.getString() : String.valueOf(arg));
                from = at + 2;
            }
            text.append(template.substring(from));
        }
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
