// Stands in for the game.
package net.minecraft.core.component;

import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;

public final class DataComponents {
   public static final Type<CustomData> CUSTOM_DATA = new Type<>();
   public static final Type<Identifier> ITEM_MODEL = new Type<>();

   // A kind of item data, holding values of T.
   public static final class Type<T> {
   }
}
