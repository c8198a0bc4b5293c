/*
 * A stationary shooter mob that fires e needles at the nearest visible hostile mob, other than
 * creepers, within 5 blocks sideways. Each tick it snaps to its block centre, clears horizontal
 * velocity and drives the shared poison pass in e. It then runs a two-counter attack cycle: when
 * the cooldown reaches zero, startAttack starts the action animation and arms a 2-tick delay, and
 * the needle fires when that delay reaches zero. Shots aim at a point one third of the way up the
 * target's box using the lower ballistic angle.
 */
package com.galrora;

import java.util.Comparator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class f extends PathfinderMob {
   /**
    * This is the horizontal reach. The vertical reach is fixed at 1.0 in findTarget.
    */
   private static final double TARGET_RANGE = 5.0;
   private static final int COOLDOWN_TIME = 20;
   private static final int ACTION_DELAY = 2;
   private static final double PROJECTILE_VELOCITY = 0.9;
   private static final float PROJECTILE_INACCURACY = 0.8F;
   public final AnimationState initAnimationState = new AnimationState();
   public final AnimationState idleAnimationState = new AnimationState();
   public final AnimationState actionAnimationState = new AnimationState();
   public final AnimationState sleepAnimationState = new AnimationState();
   private int attackCooldown;
   /**
    * -1 means no shot is pending. A positive value counts down, and 0 fires.
    */
   private int actionDelayTicks = -1;

   public f(EntityType<? extends f> entityType, Level level) {
      super(entityType, level);
   }

   protected void registerGoals() {
   }

   public void tick() {
      super.tick();
      // On the server, the mob is removed when c.isEnabled() returns false.
      if (!this.level().isClientSide() && !c.isEnabled()) {
         this.discard();
      } else {
         this.anchorToBlockCenter();
         this.setDeltaMovement(0.0, this.getDeltaMovement().y, 0.0);
         if (!this.isAlive()) {
            return;
         }

         if (this.level() instanceof ServerLevel level) {
            e.tickPoison(level);
         }

         LivingEntity target = this.findTarget();
         if (target == null) {
            this.setAggressive(false);
            // Without a target the cooldown still runs down and any pending shot is cancelled.
            this.attackCooldown = Math.max(0, this.attackCooldown - 1);
            this.actionDelayTicks = -1;
            this.updateAnimationState();
         } else {
            this.setAggressive(true);
            this.getLookControl().setLookAt(target, 30.0F, 30.0F);
            this.lookAt(target, 30.0F, 30.0F);
            // Starting at cooldown 0 on tick T, startAttack sets 20 and 2. On T+1 these become 19
            // and 1, and on T+2 the delay reaches 0 and the needle fires. The cooldown reaches 0
            // again on T+20, so there is one shot every 20 ticks, each 2 ticks after the animation
            // starts.
            if (this.attackCooldown > 0) {
               this.attackCooldown--;
            }

            if (this.actionDelayTicks > 0) {
               this.actionDelayTicks--;
            }

            // This is checked after the decrement so that a delay of 2 fires on the second
            // following tick.
            if (this.actionDelayTicks == 0) {
               this.shootTarget(target);
               this.actionDelayTicks = -1;
            }

            if (this.attackCooldown > 0) {
               this.updateAnimationState();
            } else {
               this.startAttack();
               this.updateAnimationState();
            }
         }
      }
   }

   private void startAttack() {
      this.attackCooldown = COOLDOWN_TIME;
      this.actionDelayTicks = ACTION_DELAY;
      this.actionAnimationState.start(this.tickCount);
   }

   private void shootTarget(LivingEntity target) {
      if (this.level() instanceof ServerLevel level) {
         e projectile = new e(level, this);
         // The needle is added before its velocity is set, and its spawn point is used as the
         // origin of the aim vector.
         level.addFreshEntity(projectile);
         Vec3 toTarget = new Vec3(target.getX() - projectile.getX(), target.getBoundingBox().minY + target.getBbHeight() / 3.0 - projectile.getY(), target.getZ() - projectile.getZ());
         double angle = calculateLowArcAngle(toTarget, projectile.getGravity(), PROJECTILE_VELOCITY);
         double horizontalDistance = toTarget.horizontalDistance();
         // A target straight above or below has no horizontal direction, so the needle is dropped.
         if (horizontalDistance <= 1.0E-6) {
            projectile.discard();
         } else {
            double xDir = toTarget.x / horizontalDistance;
            double zDir = toTarget.z / horizontalDistance;
            // A unit direction at the launch angle. shoot scales it to 0.9 and adds 0.8
            // inaccuracy.
            double horizontalVelocity = Mth.cos((float)angle);
            projectile.shoot(xDir * horizontalVelocity, Mth.sin((float)angle), zDir * horizontalVelocity, (float)PROJECTILE_VELOCITY, PROJECTILE_INACCURACY);
         }
      }
   }

   // Lower of the two launch angles that reach the target at the given speed and gravity.
   private static double calculateLowArcAngle(Vec3 toTarget, double gravity, double velocity) {
      double horizontalDistance = toTarget.horizontalDistance();
      // No horizontal distance or no gravity gives a flat shot at angle 0.
      if (!(horizontalDistance <= 1.0E-6) && !(gravity <= 0.0)) {
         double v2 = velocity * velocity;
         // This solves tan θ = (v² − √(v⁴ − g(g·x² + 2·y·v²))) / (g·x). With v=0.9, g=0.05, x=4,
         // y=0, the discriminant is 0.6561 − 0.04 = 0.6161 and its root about 0.785, so θ =
         // atan(0.025/0.2) ≈ 0.125 rad.
         double discriminant = v2 * v2 - gravity * (gravity * horizontalDistance * horizontalDistance + 2.0 * v2 * toTarget.y);
         if (discriminant < 0.0) {
            // An out-of-reach target is clamped to the angle v²/(g·x) instead of producing NaN.
            discriminant = 0.0;
         }

         return Math.atan((v2 - Math.sqrt(discriminant)) / (gravity * horizontalDistance));
      } else {
         return 0.0;
      }
   }

   public void setPos(double x, double y, double z) {
      // Every placement, including the spawn position, lands on the centre of its block.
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

   /**
    * Moves the mob back to the centre if x or z has drifted. It calls super.setPos only when off
    * centre.
    */
   private void anchorToBlockCenter() {
      double anchoredX = Mth.floor(this.getX()) + 0.5;
      double anchoredZ = Mth.floor(this.getZ()) + 0.5;
      if (this.getX() != anchoredX || this.getZ() != anchoredZ) {
         super.setPos(anchoredX, this.getY(), anchoredZ);
      }
   }

   public int getAttackCooldown() {
      return this.attackCooldown;
   }

   private void updateAnimationState() {
      // The init animation plays only during the first 19 ticks of life.
      if (this.tickCount < 19) {
         this.initAnimationState.startIfStopped(this.tickCount);
      } else {
         this.initAnimationState.stop();
      }

      this.idleAnimationState.startIfStopped(this.tickCount);
      // The action animation stops only once the cooldown is over and no shot is pending. Idle
      // keeps running and sleep is always stopped.
      if (this.attackCooldown <= 0 && this.actionDelayTicks == -1) {
         this.actionAnimationState.stop();
      }

      this.sleepAnimationState.stop();
   }

   private LivingEntity findTarget() {
      // Of the hostile mobs in range with line of sight, the one with the smallest squared
      // distance is chosen.
      AABB area = this.getBoundingBox().inflate(TARGET_RANGE, 1.0, TARGET_RANGE);
      return this.level()
         .getEntitiesOfClass(Mob.class, area, this::canShoot)
         .stream()
         .min(Comparator.comparingDouble(this::distanceToSqr))
         .orElse(null);
   }

   private boolean canShoot(Mob mob) {
      return mob != this
         && mob.isAlive()
         && mob instanceof Enemy
         && !(mob instanceof Creeper)
         && this.getSensing().hasLineOfSight(mob);
   }
}
