// Stands in for the game.
package net.minecraft.world.entity.projectile;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Projectile extends Entity {
   private static final Random RANDOM = new Random();
   private Entity owner;

   protected Projectile(EntityType<? extends Projectile> type, Level level) {
      super(type, level);
   }

   public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
      double length = Math.sqrt(x * x + y * y + z * z);
      double spread = 0.0075 * inaccuracy;
      this.setDeltaMovement((x / length + RANDOM.nextGaussian() * spread) * velocity, (y / length + RANDOM.nextGaussian() * spread) * velocity, (z / length + RANDOM.nextGaussian() * spread) * velocity);
   }

   /**
    * Refuses only itself and dead targets; the game also refuses entities that cannot be hit and,
    * until it has left, its owner.
    */
   protected boolean canHitEntity(Entity target) { return target != this && target.isAlive(); }

   public void setOwner(Entity owner) { this.owner = owner; }

   public Entity getOwner() { return this.owner; }

   // A plain projectile does not fall.
   public double getGravity() { return 0.0; }
}
