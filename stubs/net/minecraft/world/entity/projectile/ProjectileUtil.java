// Stands in for the game.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
   // Walks this tick's move in tenths; blocks are not hit here.
   public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
      Vec3 move = projectile.getDeltaMovement();
      for (int i = 0; i <= 10; i++) {
         double x = projectile.getX() + move.x * i / 10.0;
         double y = projectile.getY() + move.y * i / 10.0;
         double z = projectile.getZ() + move.z * i / 10.0;
         List<Entity> hit = projectile.level().getEntitiesOfClass(Entity.class, new AABB(x, y, z, x, y, z), filter);
         if (!hit.isEmpty()) {
            return new EntityHitResult(hit.get(0));
         }
      }

      return new HitResult(HitResult.Type.MISS);
   }

   // The turn only shows on clients.
   public static void rotateTowardsMovement(Entity entity, float share) {
   }
}
