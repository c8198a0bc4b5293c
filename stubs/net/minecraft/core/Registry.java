// Stands in for the game.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
   private final Map<T, Identifier> ids = new HashMap<>();

   /**
    * Stores without any checks, so a value registered twice just takes the last id. The game's
    * registry throws on a duplicate key or value.
    */
   public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
      registry.ids.put(value, key.location());
      return value;
   }

   public Identifier getKey(T value) { return this.ids.get(value); }

   public Holder<T> wrapAsHolder(T value) { return new Holder<>(this.getKey(value)); }
}
