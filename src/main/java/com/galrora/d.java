/*
 * Implements a seed-packet item that spawns one of four plant mobs on top of a plantable block.
 * stackFor writes a plant id and its sun cost into the stack's custom data. getName, typeFromStack
 * and sunCostFromStack read that data back and fall back to tall_wallnut when it is missing. On
 * the server, useOn picks a position and checks the block below, free space and any existing
 * plant. It then checks the player's sun items, spawns the mob, and only after the level accepts
 * the mob takes the sun and one packet.
 */
package com.galrora;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public final class d extends Item {
   private static final String PLANT_KEY = "plant";
   private static final String SUN_COST_KEY = "sun_cost";
   /**
    * The block directly beneath the planting position must carry this block tag, or useOn fails.
    */
   private static final TagKey<Block> PLANTABLE = TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("plantz", "plantable"));
   /**
    * Entity types in this tag count as plants when looking for an occupied spot, alongside the
    * four types isPlant names directly.
    */
   private static final TagKey<EntityType<?>> PLANT = TagKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("plantz", "plant"));

   public d(Properties properties) {
      super(properties);
   }

   /**
    * For example, "spikeweed" gives sun_cost 4 and model alltheplants:seed_packet/spikeweed. An
    * unknown id gets cost 0 and a stack whose use always fails, because typeFromStack returns null
    * for it.
    */
   public static ItemStack stackFor(String plant) {
      ItemStack stack = new ItemStack(a.SEED_PACKET);
      CompoundTag tag = new CompoundTag();
      tag.putString(PLANT_KEY, plant);
      // The cost is stored on the stack so sunCostFromStack reads it back instead of recomputing
      // it. Stacks without this key fall back to sunCostFor.
      tag.putInt(SUN_COST_KEY, sunCostFor(plant));
      stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
      stack.set(DataComponents.ITEM_MODEL, Identifier.fromNamespaceAndPath("alltheplants", "seed_packet/" + plant));
      return stack;
   }

   public Component getName(ItemStack stack) {
      // The translation key ends in the plant id, e.g. item.alltheplants.seed_packet.beeshooter. A
      // stack with no data gets the tall_wallnut key.
      return Component.translatable("item.alltheplants.seed_packet." + plantFromStack(stack));
   }

   public InteractionResult useOn(UseOnContext context) {
      // On the client this only reports success. Every check, the spawn and all costs happen in
      // the server-side call.
      if (!(context.getLevel() instanceof ServerLevel level)) {
         return InteractionResult.SUCCESS;
      } else {
         Player player = context.getPlayer();
         // When c.isEnabled() returns false, nothing is spawned and the player sees a red overlay
         // message.
         if (!c.isEnabled()) {
            if (player != null) {
               player.sendOverlayMessage(Component.translatable(c.disabledMessageKey()).withStyle(ChatFormatting.RED));
            }

            return InteractionResult.FAIL;
         } else {
            EntityType<? extends Mob> plantType = typeFromStack(context.getItemInHand());
            if (plantType == null) {
               return InteractionResult.FAIL;
            } else {
               BlockPos clickedPos = context.getClickedPos();
               Direction clickedFace = context.getClickedFace();
               // If the clicked block has no collision shape, the plant goes into that block.
               // Otherwise it goes into the neighbour on the clicked face: clicking the top of a
               // solid block at (0,64,0) targets (0,65,0).
               BlockPos placePos = level.getBlockState(clickedPos).getCollisionShape(level, clickedPos).isEmpty() ? clickedPos : clickedPos.relative(clickedFace);
               if (!level.getBlockState(placePos.below()).is(PLANTABLE)) {
                  return InteractionResult.FAIL;
               } else if (!level.getBlockState(placePos).getCollisionShape(level, placePos).isEmpty()) {
                  return InteractionResult.FAIL;
               } else if (hasPlantAt(level, placePos)) {
                  if (player != null) {
                     player.sendOverlayMessage(Component.translatable("message.plantz.already_planted").withStyle(ChatFormatting.RED));
                  }

                  return InteractionResult.FAIL;
               } else {
                  // The cost is read before canAfford, which messages the player on a shortfall.
                  int sunCost = sunCostFromStack(context.getItemInHand());
                  if (!canAfford(player, sunCost)) {
                     return InteractionResult.FAIL;
                  } else {
                     // The two trailing flags set the vertical spawn offset, with the extra offset
                     // used only when the top face was clicked.
                     Entity entity = plantType.create(level, EntityType.createDefaultStackConfig(level, context.getItemInHand(), context.getPlayer()), placePos, EntitySpawnReason.SPAWN_ITEM_USE, true, clickedFace == Direction.UP);
                     if (!(entity instanceof Mob mob)) {
                        return InteractionResult.FAIL;
                     } else {
                        // The mob faces back toward the player. Head, body and yaw are all set so
                        // they match on the first frame.
                        float yRot = context.getHorizontalDirection().getOpposite().toYRot();
                        mob.setYHeadRot(yRot);
                        mob.setYBodyRot(yRot);
                        mob.setYRot(yRot);
                        // A rejected mob is discarded and the call fails before any sun or packet
                        // is spent.
                        if (!level.addFreshEntity(mob)) {
                           mob.discard();
                           return InteractionResult.FAIL;
                        } else {
                           consumeSun(player, sunCost);
                           context.getItemInHand().consume(1, context.getPlayer());
                           level.gameEvent(context.getPlayer(), GameEvent.ENTITY_PLACE, placePos);
                           return InteractionResult.SUCCESS_SERVER;
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Only living mobs count. The four named types match even if the tag does not list them.
    */
   private static boolean isPlant(Mob mob) {
      return mob.isAlive()
         && (
            BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(mob.getType()).is(PLANT)
               || mob.getType() == a.TALL_WALLNUT
               || mob.getType() == a.SPIKEWEED
               || mob.getType() == a.BEESHOOTER
               || mob.getType() == a.MURKADAMIA_NUT
         );
   }

   private static boolean hasPlantAt(ServerLevel level, BlockPos placePos) {
      // The box is grown 1.5 sideways and 1.0 vertically to catch nearby mobs.
      // occupiesPlantingBlock then narrows the result to the exact column.
      AABB area = new AABB(placePos).inflate(1.5, 1.0, 1.5);
      return !level.getEntitiesOfClass(Mob.class, area, mob -> isPlant(mob) && occupiesPlantingBlock(mob, placePos)).isEmpty();
   }

   /**
    * A plant occupies the spot if it stands in the same x/z block and its feet are less than 1.5
    * blocks away vertically. With placePos y=65, a mob at y=64.0 (difference 1.0) blocks planting;
    * one at y=66.5 (difference 1.5) does not.
    */
   private static boolean occupiesPlantingBlock(Mob mob, BlockPos placePos) {
      return Mth.floor(mob.getX()) == placePos.getX()
         && Mth.floor(mob.getZ()) == placePos.getZ()
         && Math.abs(mob.getY() - placePos.getY()) < 1.5;
   }

   private static EntityType<? extends Mob> typeFromStack(ItemStack stack) {
      // Any id not listed maps to null, which makes useOn fail.
      switch (plantFromStack(stack)) {
         case "beeshooter":
            return a.BEESHOOTER;
         case "murkadamia_nut":
            return a.MURKADAMIA_NUT;
         case "tall_wallnut":
            return a.TALL_WALLNUT;
         case "spikeweed":
            return a.SPIKEWEED;
         default:
            return null;
      }
   }

   /**
    * A missing component or missing key both resolve to tall_wallnut.
    */
   private static String plantFromStack(ItemStack stack) {
      CustomData data = stack.get(DataComponents.CUSTOM_DATA);
      if (data == null) {
         return "tall_wallnut";
      } else {
         return data.copyTag().getStringOr(PLANT_KEY, "tall_wallnut");
      }
   }

   /**
    * The stored cost wins. Without it, the cost comes from the stored plant id, and with no data
    * at all it is tall_wallnut's 7.
    */
   private static int sunCostFromStack(ItemStack stack) {
      CustomData data = stack.get(DataComponents.CUSTOM_DATA);
      if (data == null) {
         return sunCostFor("tall_wallnut");
      } else {
         CompoundTag tag = data.copyTag();
         return tag.getIntOr(SUN_COST_KEY, sunCostFor(tag.getStringOr(PLANT_KEY, "tall_wallnut")));
      }
   }

   /**
    * Beeshooter and tall_wallnut cost 7 and spikeweed costs 4. Murkadamia_nut and every unknown id
    * cost 0, which skips the sun check entirely.
    */
   private static int sunCostFor(String plant) {
      switch (plant) {
         case "beeshooter":
         case "tall_wallnut":
            return 7;
         case "spikeweed":
            return 4;
         default:
            return 0;
      }
   }

   private static boolean canAfford(Player player, int sunCost) {
      // The check passes with no player, with infinite materials, or at zero cost. It also passes
      // when the sun item cannot be found, so cost is then not enforced.
      if (player != null && !player.hasInfiniteMaterials() && sunCost > 0) {
         Item sun = plantzSunItem();
         if (sun == null) {
            return true;
         } else {
            int available = countSun(player.getInventory(), sun);
            if (available >= sunCost) {
               return true;
            } else {
               // The message carries both the held and the required counts.
               player.sendSystemMessage(Component.translatable("message.plantz.not_enough_sun", available, sunCost));
               return false;
            }
         }
      } else {
         return true;
      }
   }

   /**
    * Sums matching stacks across every slot the inventory reports, so sun split over several
    * stacks counts together.
    */
   private static int countSun(Inventory inventory, Item sun) {
      int count = 0;

      for (int i = 0; i < inventory.getContainerSize(); i++) {
         ItemStack itemStack = inventory.getItem(i);
         if (itemStack.getItem() == sun) {
            count += itemStack.getCount();
         }
      }

      return count;
   }

   private static void consumeSun(Player player, int sunCost) {
      // These guards mirror canAfford, so sun is taken only in the cases that were actually
      // checked.
      if (player != null && !player.hasInfiniteMaterials() && sunCost > 0) {
         Item sun = plantzSunItem();
         if (sun != null) {
            Inventory inventory = player.getInventory();
            int remaining = sunCost;

            // Sun is taken from the lowest slots first and the loop stops once the cost is met.
            // For a cost of 7 with 5 in slot 0 and 10 in slot 3, slot 0 is emptied and slot 3
            // drops to 8.
            for (int i = 0; i < inventory.getContainerSize() && remaining > 0; i++) {
               ItemStack stack = inventory.getItem(i);
               if (stack.getItem() == sun) {
                  int removed = Math.min(remaining, stack.getCount());
                  stack.shrink(removed);
                  remaining -= removed;
               }
            }
         }
      }
   }

   // The sun item belongs to another mod, so it is looked up reflectively and may be absent.
   private static Item plantzSunItem() {
      try {
         // Reads the public static SUN field. A missing class or field yields null, which turns
         // the sun cost off.
         Class<?> pazItems = Class.forName("joshxviii.plantz.PazItems");
         return (Item)pazItems.getField("SUN").get(null);
      } catch (ReflectiveOperationException ex) {
         return null;
      }
   }
}
