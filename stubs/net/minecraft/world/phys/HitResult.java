// Stands in for the game.
package net.minecraft.world.phys;

public class HitResult {
   private final HitResult.Type type;

   public HitResult(HitResult.Type type) {
      this.type = type;
   }

   public HitResult.Type getType() { return this.type; }

   public enum Type { MISS, ENTITY }
}
