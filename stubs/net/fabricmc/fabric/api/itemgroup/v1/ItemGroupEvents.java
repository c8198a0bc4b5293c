// Stands in for Fabric API.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class ItemGroupEvents {
   private static final Map<ResourceKey<CreativeModeTab>, List<ModifyEntries>> LISTENERS = new HashMap<>();

   /**
    * Listeners sit in a plain static map, and in this stub they run only through entriesOf. In the
    * game, the tab runs them when it builds its contents.
    */
   public static Event modifyEntriesEvent(ResourceKey<CreativeModeTab> tab) { return listener -> LISTENERS.computeIfAbsent(tab, key -> new ArrayList<>()).add(listener); }

   // For the host, as opening the tab does.
   public static List<ItemStack> entriesOf(ResourceKey<CreativeModeTab> tab) {
      // Fabric API has no such method. Here each call runs every listener again on a new list, so
      // two calls give different stack objects.
      Entries entries = new Entries();
      LISTENERS.getOrDefault(tab, List.of()).forEach(listener -> listener.modifyEntries(entries));
      return entries;
   }

   public interface Event {
      void register(ModifyEntries listener);
   }

   public interface ModifyEntries {
      void modifyEntries(Entries entries);
   }

   public static class Entries extends ArrayList<ItemStack> {
      public void accept(ItemStack stack) { this.add(stack); }
   }
}
