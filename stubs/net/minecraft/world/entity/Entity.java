// Stands in for the game.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.syncher.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
   public int tickCount;
   private final EntityType<?> type;
   private final Level level;
   private final UUID uuid = UUID.randomUUID();
   private Vec3 position = new Vec3(0.0, 0.0, 0.0);
   private Vec3 deltaMovement = this.position;
   private float yRot;
   private float xRot;
   private boolean removed;

   public Entity(EntityType<?> type, Level level) {
      this.type = type;
      this.level = level;
      this.defineSynchedData(new SynchedEntityData.Builder());
   }

   protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

   // No physics here: nothing moves by itself.
   public void tick() { }

   public void setPos(double x, double y, double z) { this.position = new Vec3(x, y, z); }

   public AABB getBoundingBox() {
      // Worked out on each call from the type's width and height, whereas the game keeps a stored
      // box that setPos refreshes. A width of 0.9 at x 2.5 spans 2.05 to 2.95.
      double half = this.type.getWidth() / 2.0;
      return new AABB(this.getX() - half, this.getY(), this.getZ() - half, this.getX() + half, this.getY() + this.getBbHeight(), this.getZ() + half);
   }

   public double distanceToSqr(Entity other) {
      return Math.pow(this.getX() - other.getX(), 2) + Math.pow(this.getY() - other.getY(), 2) + Math.pow(this.getZ() - other.getZ(), 2);
   }

   public double getX() { return this.position.x; }

   public double getY() { return this.position.y; }

   public double getZ() { return this.position.z; }

   /**
    * Always 0.85 of the type's height here. In the game a type can set its own eye height, as the
    * zombie has 1.74 of its 1.95.
    */
   public double getEyeY() { return this.getY() + this.getBbHeight() * 0.85; }

   public BlockPos blockPosition() { return new BlockPos(Mth.floor(this.getX()), Mth.floor(this.getY()), Mth.floor(this.getZ())); }

   public float getBbHeight() { return this.type.getHeight(); }

   public Level level() { return this.level; }

   public EntityType<?> getType() { return this.type; }

   public UUID getUUID() { return this.uuid; }

   public float getYRot() { return this.yRot; }

   /**
    * Stores any float, NaN included, whereas the game's setYRot ignores a value that is not
    * finite.
    */
   public void setYRot(float yRot) { this.yRot = yRot; }

   public float getXRot() { return this.xRot; }

   public void setXRot(float xRot) { this.xRot = xRot; }

   public Vec3 getDeltaMovement() { return this.deltaMovement; }

   public void setDeltaMovement(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }

   /**
    * Only sets a flag, and ServerLevel drops the entity from its list at the end of a tick. The
    * game records a removal reason and tells the world's entity manager at once.
    */
   public void discard() { this.removed = true; }

   public boolean isRemoved() { return this.removed; }

   public boolean isAlive() { return !this.removed; }

   /**
    * Makes a new DamageSources on each call, whereas the game returns the level's shared one.
    */
   public DamageSources damageSources() { return new DamageSources(); }

   public boolean isPushable() { return false; }

   public boolean canBeCollidedWith(Entity entity) { return false; }
}
