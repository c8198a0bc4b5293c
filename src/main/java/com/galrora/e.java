/*
 * Implements the needle projectile fired by f, plus a poison tracker shared by all needles. Each
 * tick the needle tests its path for hostile mobs, moves by its own velocity, and on the server
 * expires after 80 ticks or in an unloaded chunk. A hit deals damage based on the owner's attack
 * attribute, applies Poison, and records the target by UUID in a static map. tickPoison, called
 * from f.tick, walks that map once per dimension per game tick and deals its own damage every 25
 * ticks while leaving the target at least 1 health.
 */
package com.galrora;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class e extends Projectile {
   /**
    * Entries leave this map when the target can no longer be found in its dimension, dies, or runs
    * out of time.
    */
   private static final Map<UUID, PoisonTimer> POISONED_TARGETS = new HashMap<>();
   /**
    * Holds the last game time processed per dimension, so repeated calls in the same tick do
    * nothing.
    */
   private static final Map<ResourceKey<Level>, Long> LAST_POISON_TICK = new HashMap<>();
   private static final int POISON_DURATION = 100;
   private static final int POISON_INTERVAL = 25;

   public e(EntityType<? extends e> entityType, Level level) {
      super(entityType, level);
   }

   /**
    * Spawns 0.82 above the shooter's feet with the shooter's rotation. The velocity is set
    * afterwards by the shooter's shoot call.
    */
   public e(Level level, f shooter) {
      this(a.BEE_NEEDLE, level);
      this.setOwner(shooter);
      this.setPos(shooter.getX(), shooter.getY() + 0.82, shooter.getZ());
      this.setYRot(shooter.getYRot());
      this.setXRot(shooter.getXRot());
   }

   protected void defineSynchedData(SynchedEntityData.Builder builder) {
   }

   public void tick() {
      super.tick();
      // On the server, the needle is removed when c.isEnabled() returns false. Clients keep
      // simulating it.
      if (this.level().isClientSide() || c.isEnabled()) {
         Vec3 movement = this.getDeltaMovement();
         // The hit test runs before moving, so the segment about to be travelled is checked. Block
         // hits are also passed to hitTarget.
         HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
         if (hit.getType() != HitResult.Type.MISS) {
            this.hitTarget(hit);
         }
    
         // The position is advanced by hand. This method never changes the movement vector itself.
         double x = this.getX() + movement.x;
         double y = this.getY() + movement.y;
         double z = this.getZ() + movement.z;
         this.setPos(x, y, z);
         ProjectileUtil.rotateTowardsMovement(this, 0.2F);
         if (!this.level().isClientSide() && (this.tickCount > 80 || !this.level().hasChunkAt(this.blockPosition()))) {
            this.discard();
         }
      } else {
         this.discard();
      }
   }

   // Runs at most once per dimension per game tick, however many shooters call it.
   public static void tickPoison(ServerLevel level) {
      long gameTime = level.getGameTime();
      // put returns the previous time. A value equal to the current time means this dimension was
      // already processed this tick.
      Long lastTick = LAST_POISON_TICK.put(level.dimension(), gameTime);
      if (lastTick == null || lastTick != gameTime) {
         Iterator<Entry<UUID, PoisonTimer>> iterator = POISONED_TARGETS.entrySet().iterator();

         while (iterator.hasNext()) {
            Entry<UUID, PoisonTimer> entry = iterator.next();
            PoisonTimer timer = entry.getValue();
            // Another dimension's pass handles its own targets.
            if (!timer.dimension.equals(level.dimension())) {
               continue;
            }

            // The post-decrement compares before subtracting, so a fresh timer of 100 survives 100
            // passes. With the 25-tick interval, that gives damage on passes 25, 50, 75 and 100.
            if (!(level.getEntity(entry.getKey()) instanceof LivingEntity target) || !target.isAlive() || timer.remainingTicks-- <= 0) {
               iterator.remove();
            } else {
               timer.tickUntilDamage--;
               if (timer.tickUntilDamage <= 0) {
                  timer.tickUntilDamage = POISON_INTERVAL;
                  // Damage is capped so health never drops below 1. At 1.6 health it deals 0.6,
                  // and at 1.0 or less it deals nothing.
                  if (target.getHealth() > 1.0F) {
                     float damage = Math.min(1.0F, target.getHealth() - 1.0F);
                     target.hurtServer(level, target.damageSources().magic(), damage);
                  }
               }
            }
         }
      }
   }

   protected boolean canHitEntity(Entity target) {
      // Only hostile mobs other than the shooter can be hit.
      return super.canHitEntity(target) && target != this.getOwner() && target instanceof Mob && target instanceof Enemy;
   }

   private void hitTarget(HitResult hit) {
      // The client returns without discarding and leaves removal to the server.
      if (this.level().isClientSide()) {
         return;
      }

      if (hit instanceof EntityHitResult entityHit && this.level() instanceof ServerLevel level && entityHit.getEntity() instanceof LivingEntity target) {
         Entity owner = this.getOwner();
         // Uses the owner's attack damage attribute, or a flat 2.0 when the owner is not a living
         // entity.
         float damage = owner instanceof LivingEntity attacker ? (float)attacker.getAttributeValue(Attributes.ATTACK_DAMAGE) : 2.0F;
         // Poison and tracking apply only when the hurt call succeeds.
         if (target.hurtServer(level, this.damageSources().thrown(this, owner), damage)) {
            target.addEffect(new MobEffectInstance(MobEffects.POISON, POISON_DURATION, 0, false, true, true));
            PoisonTimer timer = POISONED_TARGETS.get(target.getUUID());
            if (timer == null) {
               POISONED_TARGETS.put(target.getUUID(), new PoisonTimer(level.dimension(), POISON_DURATION, POISON_INTERVAL));
            } else {
               // A refresh keeps the longer remaining time and does not reset the damage
               // countdown. The timer follows the target to this dimension.
               timer.dimension = level.dimension();
               timer.refresh(POISON_DURATION);
            }
         }
      }

      // Reached for every hit on the server, including block hits and failed damage, so a needle
      // never passes through.
      this.discard();
   }

   /**
    * Mutable per-target state. The dimension decides which tickPoison pass handles it.
    */
   private static final class PoisonTimer {
      private ResourceKey<Level> dimension;
      private int remainingTicks;
      private int tickUntilDamage;

      private PoisonTimer(ResourceKey<Level> dimension, int remainingTicks, int tickUntilDamage) {
         this.dimension = dimension;
         this.remainingTicks = remainingTicks;
         this.tickUntilDamage = tickUntilDamage;
      }

      private void refresh(int remainingTicks) {
         this.remainingTicks = Math.max(this.remainingTicks, remainingTicks);
      }
   }
}
