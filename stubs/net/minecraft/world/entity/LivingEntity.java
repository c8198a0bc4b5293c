// Stands in for the game.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
   private final Map<String, Double> attributes;
   private final Set<String> effects = new HashSet<>();
   private float health;

   protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
      super(type, level);
      this.attributes = AttributeSupplier.DEFAULTS.get(type);
      this.health = this.getMaxHealth();
   }

   protected void defineSynchedData(SynchedEntityData.Builder builder) { }

   // No armour and no pause between hits here: a hit on a live entity lands in full.
   public boolean hurtServer(ServerLevel level, String source, float amount) {
      boolean hurt = this.isAlive() && amount > 0.0F;
      this.setHealth(hurt ? this.health - amount : this.health);
      return hurt;
   }

   // As in the game, an attribute that the type was not given is an error.
   public double getAttributeValue(String attribute) {
      return Objects.requireNonNull(this.attributes.get(attribute), attribute);
   }

   public float getMaxHealth() { return (float)this.getAttributeValue(Attributes.MAX_HEALTH); }

   public float getHealth() { return this.health; }

   public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth())); }

   public boolean isAlive() { return super.isAlive() && this.health > 0.0F; }

   public boolean addEffect(MobEffectInstance effect) { return this.effects.add(effect.getEffect()); }

   public boolean hasEffect(String effect) { return this.effects.contains(effect); }

   protected void doPush(Entity entity) { }
}
