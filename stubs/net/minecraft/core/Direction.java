// Stands in for the game.
package net.minecraft.core;

import net.minecraft.util.*;

// Opposites stand in pairs.
public enum Direction {
   DOWN, UP, NORTH, SOUTH, WEST, EAST;

   // Yaw 0 faces south and grows clockwise.
   public static Direction fromYRot(double yRot) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[Mth.floor(yRot / 90.0 + 0.5) & 3]; }

   public float toYRot() { return new float[]{0.0F, 0.0F, 180.0F, 0.0F, 90.0F, 270.0F}[this.ordinal()]; }

   public Direction getOpposite() { return values()[this.ordinal() ^ 1]; }
}
