// Stand-in for the loaders' global loot modifier loading (see README): JSON data files decoded with the registered codecs.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * load() reads data/&lt;loader&gt;/loot_modifiers/global_loot_modifiers.json from the classpath, then each
 * listed data/&lt;ns&gt;/loot_modifiers/&lt;path&gt;.json, decoded by the codec registered under its "type".
 * roll() gives a loot list for a table id to every loaded modifier, as the loader does after a table rolls.
 */
public class Loot {
    /** The loaded modifiers (Forge or NeoForge IGlobalLootModifier), in file order. */
    public static final List<Object> MODIFIERS = new ArrayList<>();

    /** Loot conditions: "&lt;loader&gt;:loot_table_id" (the queried table) and "minecraft:random_chance". */
    public static final Codec<LootItemCondition[]> CONDITIONS = in -> {
        List<LootItemCondition> out = new ArrayList<>();
        for (Object o : (List<?>) in) {
            Map<?, ?> m = (Map<?, ?>) o;
            String type = (String) m.get("condition");
            // Only these two condition types decode here and any other throws, while the loaders
            // accept every registered condition type.
            if (type.endsWith(":loot_table_id")) {
                ResourceLocation id = new ResourceLocation((String) m.get("loot_table_id"));
                out.add(new LootItemCondition() { public boolean test(LootContext c) { return id.equals(c.getQueriedLootTableId()); } });
            } else if (type.equals("minecraft:random_chance")) {
                float chance = ((Number) m.get("chance")).floatValue();
                out.add(new LootItemCondition() { public boolean test(LootContext c) { return c.getRandom().nextFloat() < chance; } });
            } else throw new IllegalArgumentException("unknown loot condition " + type);
        }
        return out.toArray(new LootItemCondition[0]);
    };

    /** Loads the global loot modifiers; loader is "forge" or "neoforge", registry the codec registry's name. */
    public static void load(String loader, String registry) {
        MODIFIERS.clear();
        // Only one file is read, from the classpath, and its "replace" flag is ignored; the
        // loaders merge this list across all data packs unless one sets replace.
        Object list = json("data/" + loader + "/loot_modifiers/global_loot_modifiers.json");
        if (list == null) return;
        for (Object entry : (List<?>) ((Map<?, ?>) list).get("entries")) {
            ResourceLocation id = new ResourceLocation((String) entry);
            Map<?, ?> data = (Map<?, ?>) json("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
            if (data == null) throw new IllegalStateException("missing loot modifier " + id);
            Codec<?> codec = (Codec<?>) Registry.get(registry, new ResourceLocation((String) data.get("type")));
            if (codec == null) throw new IllegalStateException("no codec registered for " + data.get("type"));
            MODIFIERS.add(codec.decode(data));
        }
    }

    /** A loot context for a table, with its entity (this_entity) and tool. */
    public static LootContext context(Level level, ResourceLocation table, Entity entity, ItemStack tool) {
        LootContext c = new LootContext(level, table);
        if (entity != null) { c.withParameter(LootContextParams.THIS_ENTITY, entity); c.withParameter(LootContextParams.ORIGIN, entity.position()); }
        if (tool != null) c.withParameter(LootContextParams.TOOL, tool);
        return c;
    }

    /** The table's rolled loot after every loaded modifier. */
    public static List<ItemStack> roll(List<ItemStack> loot, LootContext context) {
        ObjectArrayList<ItemStack> list = new ObjectArrayList<>(loot);
        for (Object m : MODIFIERS) {
            if (m instanceof net.minecraftforge.common.loot.IGlobalLootModifier f) list = f.apply(list, context);
            else list = ((net.neoforged.neoforge.common.loot.IGlobalLootModifier) m).apply(list, context);
        }
        return list;
    }

    static Object json(String resource) {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
            return in == null ? null : new Json(new String(in.readAllBytes(), StandardCharsets.UTF_8)).value();
        } catch (IOException e) { throw new RuntimeException(e); }
    }

    /** A small JSON reader: objects to maps, arrays to lists, numbers to doubles. */
    public static class Json {
        final String s; int i;
        public Json(String s) { this.s = s; }
        char peek() { while (Character.isWhitespace(s.charAt(i))) i++; return s.charAt(i); }
        Object value() {
            char c = peek();
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>(); i++;
                if (peek() == '}') { i++; return m; }
                do { String k = (String) value(); peek(); i++; m.put(k, value()); } while (peek() == ',' && ++i > 0);
                i++; return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>(); i++;
                if (peek() == ']') { i++; return l; }
                do l.add(value()); while (peek() == ',' && ++i > 0);
                i++; return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder(); i++;
                for (char ch; (ch = s.charAt(i++)) != '"'; ) b.append(ch == '\\' ? s.charAt(i++) : ch);
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String w = s.substring(start, i);
            return w.equals("true") ? Boolean.TRUE : w.equals("false") ? Boolean.FALSE : w.equals("null") ? null : (Object) Double.valueOf(w);
        }
    }
}
