// Stands in for the game.
package net.minecraft.world.phys;

public class HitResult {
   private final Type type;

   public HitResult(Type type) {
      this.type = type;
   }

   public Type getType() { return this.type; }

   public enum Type { MISS, ENTITY }
}
