// Stands in for the game: a damage source is known here by its type's id.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
   public String magic() { return "minecraft:magic"; }

   public String thrown(Entity projectile, Entity owner) { return "minecraft:thrown"; }

   public String cactus() { return "minecraft:cactus"; }
}
