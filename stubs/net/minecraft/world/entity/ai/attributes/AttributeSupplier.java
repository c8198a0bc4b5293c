// Stands in for the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.*;

public class AttributeSupplier {
   // By entity type; Fabric's registry adds the mods' types.
   public static final Map<EntityType<?>, Builder> DEFAULTS = new HashMap<>(Map.of(
      EntityType.PLAYER, Mob.createMobAttributes(), EntityType.ZOMBIE, Mob.createMobAttributes(), EntityType.CREEPER, Mob.createMobAttributes()
   ));

   public static class Builder extends HashMap<String, Double> {
      public Builder add(String attribute, double value) {
         this.put(attribute, value);
         return this;
      }
   }
}
