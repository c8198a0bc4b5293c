// Stands in for the game.
package net.minecraft.util;

public final class Mth {
   public static int floor(double value) { return (int)Math.floor(value); }

   /**
    * Uses the exact Math.sin here. The game's Mth.sin reads a lookup table, so its results differ
    * slightly.
    */
   public static float sin(float value) { return (float)Math.sin(value); }

   public static float cos(float value) { return (float)Math.cos(value); }
}
