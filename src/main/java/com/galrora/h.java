package com.galrora;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Stationary nut plant fixed to its block center, for both the tall wallnut and the murkadamia
 * nut. It has no attack: it only stands in the way.
 */
public final class h extends PathfinderMob {
   public h(EntityType<? extends PathfinderMob> entityType, Level level) {
      super(entityType, level);
   }

   protected void registerGoals() {
   }

   public void tick() {
      super.tick();
      if (!this.level().isClientSide() && !c.isEnabled()) {
         this.discard();
      } else {
         this.anchorToBlockCenter();
         this.setDeltaMovement(0.0, this.getDeltaMovement().y, 0.0);
      }
   }

   public void setPos(double x, double y, double z) {
      super.setPos(Mth.floor(x) + 0.5, y, Mth.floor(z) + 0.5);
   }

   public boolean isPushable() {
      return false;
   }

   public boolean canBeCollidedWith(Entity entity) {
      return false;
   }

   public void doPush(Entity entity) {
   }

   private void anchorToBlockCenter() {
      double anchoredX = Mth.floor(this.getX()) + 0.5;
      double anchoredZ = Mth.floor(this.getZ()) + 0.5;
      if (this.getX() != anchoredX || this.getZ() != anchoredZ) {
         super.setPos(anchoredX, this.getY(), anchoredZ);
      }
   }
}
