/*
 * Registers the seed packet item and five entity types in the game's registries while the class
 * initializes, each under the alltheplants namespace with its own hitbox size. register() then
 * gives the four plant types their default attributes and adds one packet per plant to the spawn
 * egg tab. Calling register() initializes the class first, so the registered types already exist
 * when it uses them.
 */
package com.galrora;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

/**
 * The mod's item and entity types, registered under the alltheplants namespace.
 */
public final class a {
   /**
    * Declared before SEED_PACKET because static fields initialize in order, and the item needs
    * this key when it is built.
    */
   private static final ResourceKey<Item> SEED_PACKET_KEY = ResourceKey.create(Registries.ITEM, id("seed_packet"));
   public static final Item SEED_PACKET = Registry.register(BuiltInRegistries.ITEM, SEED_PACKET_KEY, new d(new Item.Properties().setId(SEED_PACKET_KEY)));
   public static final EntityType<h> TALL_WALLNUT = entity("tall_wallnut", h::new, 0.9F, 1.9F);
   public static final EntityType<h> MURKADAMIA_NUT = entity("murkadamia_nut", h::new, 0.8F, 0.8F);
   public static final EntityType<g> SPIKEWEED = entity("spikeweed", g::new, 0.9F, 0.3F);
   public static final EntityType<f> BEESHOOTER = entity("beeshooter", f::new, 0.7F, 1.0F);
   public static final EntityType<e> BEE_NEEDLE = entity("bee_needle", e::new, 0.25F, 0.25F);
   /**
    * The tab lists packets in this order, and both the tests and the example pick packets by their
    * index in it.
    */
   private static final String[] PLANTS = {"tall_wallnut", "murkadamia_nut", "spikeweed", "beeshooter"};

   private static Identifier id(String path) {
      return Identifier.fromNamespaceAndPath("alltheplants", path);
   }

   /**
    * Every type goes in the MISC category. Width and height give its hitbox in blocks, and the
    * type is built with the same key it is registered under.
    */
   private static <T extends Entity> EntityType<T> entity(String name, EntityType.EntityFactory<T> factory, float width, float height) {
      ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, id(name));
      return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, EntityType.Builder.of(factory, MobCategory.MISC).sized(width, height).build(key));
   }

   // Called once by b. The fields above register as this class loads.
   static void register() {
      FabricDefaultAttributeRegistry.register(TALL_WALLNUT, Mob.createMobAttributes());
      FabricDefaultAttributeRegistry.register(MURKADAMIA_NUT, Mob.createMobAttributes());
      FabricDefaultAttributeRegistry.register(SPIKEWEED, Mob.createMobAttributes());
      // e reads its owner's attack damage as the needle's damage.
      FabricDefaultAttributeRegistry.register(BEESHOOTER, Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE, 2.0));
      // The packets spawn mobs, so they sit beside the spawn eggs, one a plant.
      ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.SPAWN_EGGS).register(entries -> {
         for (String plant : PLANTS) {
            entries.accept(d.stackFor(plant));
         }
      });
   }
}
