// Stands in for the game.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
   public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) { return new TagKey<>(registry, location); }

   // The "values" of data/NAMESPACE/tags/REGISTRY/PATH.json.
   public boolean contains(Identifier id) {
      // The game has no such method; it loads tags from data packs once and binds them to holders.
      // Here each call rereads one resource, and only exact id strings match, so a #tag entry, an
      // entry written as an object, or another pack's file for the same tag is not taken into
      // account.
      InputStream in = TagKey.class.getResourceAsStream("/data/" + this.location.namespace() + "/tags/" + this.registry.location().path() + "/" + this.location.path() + ".json");
      if (in == null) {
         return false;
      }

      try (Reader reader = new InputStreamReader(in)) {
         return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values").contains(new JsonPrimitive(String.valueOf(id)));
      } catch (IOException ex) {
         throw new UncheckedIOException(ex);
      }
   }
}
