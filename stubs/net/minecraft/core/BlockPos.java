// Stands in for the game.
package net.minecraft.core;

/**
 * As a record it prints as BlockPos[getX=1, getY=2, getZ=3], whereas the game prints BlockPos{x=1,
 * y=2, z=3}.
 */
public record BlockPos(int getX, int getY, int getZ) {
   public BlockPos relative(Direction direction) {
      int side = direction.ordinal();
      return new BlockPos(this.getX + (side == 5 ? 1 : side == 4 ? -1 : 0), this.getY + (side == 1 ? 1 : side == 0 ? -1 : 0), this.getZ + (side == 3 ? 1 : side == 2 ? -1 : 0));
   }

   public BlockPos below() { return this.relative(Direction.DOWN); }
}
