// Stands in for the game.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;

public class Inventory {
   private final ItemStack[] items = Collections.nCopies(36, ItemStack.EMPTY).toArray(new ItemStack[0]);

   public int getContainerSize() { return this.items.length; }

   public ItemStack getItem(int slot) { return this.items[slot]; }

   // A stack goes whole into the first empty slot: stacks are not merged here.
   public boolean add(ItemStack stack) {
      for (int i = 0; i < this.items.length; i++) {
         if (this.items[i].isEmpty()) {
            this.items[i] = stack;
            return true;
         }
      }

      return false;
   }
}
