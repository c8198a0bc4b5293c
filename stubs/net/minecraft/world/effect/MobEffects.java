// Stands in for the game: a status effect is known here by its id.
package net.minecraft.world.effect;

public final class MobEffects {
   public static final String POISON = "minecraft:poison";
}
