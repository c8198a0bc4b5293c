// Stands in for the game.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Blocks {
   public static final Block AIR = register("air", false);
   public static final Block GRASS_BLOCK = register("grass_block", true);
   public static final Block STONE = register("stone", true);

   private static Block register(String name, boolean hasCollision) {
      return Registry.register(BuiltInRegistries.BLOCK, ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("minecraft", name)), new Block(hasCollision));
   }
}
