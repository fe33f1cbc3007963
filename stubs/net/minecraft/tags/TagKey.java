// Stand-in for Minecraft's TagKey: reads the tag's file from the class path once, as a data pack is read.
package net.minecraft.tags;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.Identifier;

public class TagKey<T> {
    private final Set<String> values = new HashSet<>();

    private TagKey(Identifier registry, Identifier location) {
        String file = "/data/" + location.namespace() + "/tags/" + registry.path() + "/" + location.path() + ".json";
        new JsonParser().parse(new InputStreamReader(TagKey.class.getResourceAsStream(file))).getAsJsonObject().getAsJsonArray("values").forEach(value -> values.add(value.getAsString()));
    }

    public static <T> TagKey<T> create(Identifier registry, Identifier location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(String id) {
        return values.contains(id);
    }
}
