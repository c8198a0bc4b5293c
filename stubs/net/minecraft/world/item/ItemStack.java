// Stands in for the game.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public final class ItemStack {
   public static final ItemStack EMPTY = new ItemStack(null, 0);
   private final Item item;
   private int count;
   private final Map<DataComponents.Type<?>, Object> components = new HashMap<>();

   public ItemStack(Item item) {
      this(item, 1);
   }

   public ItemStack(Item item, int count) {
      this.item = item;
      this.count = count;
   }

   /**
    * Stacks start with no components here, unlike the game, where the item supplies defaults, so
    * get gives null until set.
    */
   public <T> T get(DataComponents.Type<? extends T> type) { return (T)this.components.get(type); }

   public <T> T set(DataComponents.Type<T> type, T value) { return (T)this.components.put(type, value); }

   public void consume(int amount, LivingEntity user) {
      if (!(user instanceof Player player) || !player.hasInfiniteMaterials()) {
         this.shrink(amount);
      }
   }

   public void shrink(int amount) { this.count -= amount; }

   public Item getItem() { return this.item; }

   public int getCount() { return this.count; }

   public boolean isEmpty() { return this.item == null || this.count <= 0; }
}
