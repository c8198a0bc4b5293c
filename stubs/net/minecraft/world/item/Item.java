// Stands in for the game.
package net.minecraft.world.item;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;

public class Item {
   private final ResourceKey<Item> id;

   /**
    * A missing id stays null here, while the game throws when the item is built.
    */
   public Item(Item.Properties properties) {
      this.id = properties.id;
   }

   public Component getName(ItemStack stack) { return Component.translatable("item." + this.id.location().namespace() + "." + this.id.location().path()); }

   public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

   public static class Properties {
      private ResourceKey<Item> id;

      public Item.Properties setId(ResourceKey<Item> id) {
         this.id = id;
         return this;
      }
   }
}
