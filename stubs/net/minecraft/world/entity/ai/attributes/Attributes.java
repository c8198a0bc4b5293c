// Stands in for the game: an attribute is known here by its id.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
   public static final String MAX_HEALTH = "minecraft:max_health";
   public static final String ATTACK_DAMAGE = "minecraft:attack_damage";
}
