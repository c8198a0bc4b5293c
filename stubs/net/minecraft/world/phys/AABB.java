// Stands in for the game.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class AABB {
   public final double minX, minY, minZ, maxX, maxY, maxZ;

   /**
    * Corners are kept as given here, while the game sorts each axis so min is the smaller.
    */
   public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
      this.minX = minX;
      this.minY = minY;
      this.minZ = minZ;
      this.maxX = maxX;
      this.maxY = maxY;
      this.maxZ = maxZ;
   }

   public AABB(BlockPos pos) {
      this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
   }

   public AABB inflate(double x, double y, double z) { return new AABB(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z); }

   public boolean intersects(AABB other) {
      return this.minX < other.maxX && this.maxX > other.minX && this.minY < other.maxY && this.maxY > other.minY && this.minZ < other.maxZ && this.maxZ > other.minZ;
   }
}
