/*
 * A stationary plant mob that deals 1 cactus damage each server tick to every living hostile mob
 * touching its slightly enlarged bounding box. Like f, it snaps to its block centre, clears
 * horizontal velocity, ignores pushing and collision, and removes itself on the server when
 * c.isEnabled() returns false.
 */
package com.galrora;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public final class g extends PathfinderMob {
   public g(EntityType<? extends PathfinderMob> entityType, Level level) {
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
         // Clients stop here, so damage is only dealt on the server.
         if (!(this.level() instanceof ServerLevel level) || !this.isAlive()) {
            return;
         }

         // The box grows by just 0.05 sideways and 0.02 vertically, so a mob must overlap or
         // nearly touch the plant. hurtServer decides whether each hit lands.
         for (Mob mob : level.getEntitiesOfClass(Mob.class, this.getBoundingBox().inflate(0.05, 0.02, 0.05), this::canPrick)) {
            mob.hurtServer(level, this.damageSources().cactus(), 1.0F);
         }
      }
   }

   public void setPos(double x, double y, double z) {
      // Every placement is forced to the centre of its block.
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
         // Calls super.setPos only when x or z is off centre.
         super.setPos(anchoredX, this.getY(), anchoredZ);
      }
   }

   private boolean canPrick(Mob mob) {
      return mob != this && mob.isAlive() && mob instanceof Enemy;
   }
}
