// Stands in for plantz.
package joshxviii.plantz;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class PazItems {
   public static final Item SUN = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("plantz", "sun"))));
}
