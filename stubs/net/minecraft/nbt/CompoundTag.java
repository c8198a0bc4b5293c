// Stands in for the game.
package net.minecraft.nbt;

import java.util.*;

public final class CompoundTag extends HashMap<String, Object> {
   public void putString(String key, String value) { this.put(key, value); }

   public void putInt(String key, int value) { this.put(key, value); }

   public String getStringOr(String key, String fallback) { return this.get(key) instanceof String value ? value : fallback; }

   /**
    * Only an Integer value counts here. The game's tag also reads other numeric tags, such as a
    * short, as an int.
    */
   public int getIntOr(String key, int fallback) { return this.get(key) instanceof Integer value ? value : fallback; }

   /**
    * A shallow clone, unlike the game's deep copy, so any nested tag would be shared between the
    * two.
    */
   public CompoundTag copy() { return (CompoundTag)this.clone(); }
}
