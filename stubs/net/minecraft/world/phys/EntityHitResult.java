// Stands in for the game.
package net.minecraft.world.phys;

import net.minecraft.world.entity.*;

public class EntityHitResult extends HitResult {
   private final Entity entity;

   /**
    * No hit location is kept here, unlike the game.
    */
   public EntityHitResult(Entity entity) {
      super(HitResult.Type.ENTITY);
      this.entity = entity;
   }

   public Entity getEntity() { return this.entity; }
}
