// Stands in for the game.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
   protected Mob(EntityType<? extends Mob> type, Level level) {
      super(type, level);
      this.registerGoals();
   }

   public static AttributeSupplier.Builder createMobAttributes() { return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20.0); }

   // No goals run here, and turning only shows on clients.
   protected void registerGoals() { }

   public void lookAt(Entity entity, float maxYRotStep, float maxXRotStep) { }

   public void setYHeadRot(float yHeadRot) { }

   public void setYBodyRot(float yBodyRot) { }

   /**
    * Ignored here, unlike the game, where it sets the mob's aggressive flag.
    */
   public void setAggressive(boolean aggressive) { }

   public LookControl getLookControl() { return (entity, maxYRotStep, maxXRotStep) -> { }; }

   public Sensing getSensing() { return this::hasLineOfSight; }

   // Looks along the line between the eyes; a block with a collision shape on it hides the target.
   private boolean hasLineOfSight(Entity target) {
      // Samples the line at hundredths of its length, so when the eyes are more than 100 blocks
      // apart a step can pass over a whole block; the game traces a ray instead.
      for (double share = 0.01; share < 1.0; share += 0.01) {
         double x = this.getX() + (target.getX() - this.getX()) * share;
         double y = this.getEyeY() + (target.getEyeY() - this.getEyeY()) * share;
         BlockPos pos = new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(this.getZ() + (target.getZ() - this.getZ()) * share));
         if (!this.level().getBlockState(pos).getCollisionShape(this.level(), pos).isEmpty()) {
            return false;
         }
      }

      return true;
   }

   public interface LookControl {
      void setLookAt(Entity entity, float maxYRotStep, float maxXRotStep);
   }

   public interface Sensing {
      boolean hasLineOfSight(Entity entity);
   }
}
