/*
 * Runs the mod in the stub world under JUnit. A static block starts the mod once, and each test
 * instance builds its own level and player, so worlds and inventories do not carry over between
 * tests. Each test folds its results, health, counts and messages into one string for a single
 * assertEquals. The switch in c and everything registered are static and shared by all tests, so
 * the switch test turns the mod back on in a finally block.
 */
package com.galrora;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.*;
import java.util.List;

import joshxviii.plantz.PazItems;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The mod as the loader starts it; grass at y 63, z 0; a creative player facing south.
class AllThePlantsTest {
   private static final List<String> PLANTS = List.of("tall_wallnut", "murkadamia_nut", "spikeweed", "beeshooter");
   private static final AABB ALL = new AABB(-99, 0, -99, 99, 99, 99);
   private final ServerLevel level = new ServerLevel();
   private final Player player = new Player(this.level);

   static {
      // Runs once per class load. A second run would add the tab listener again, and the tab would
      // then list eight packets.
      new b().onInitialize();
   }

   AllThePlantsTest() {
      for (int x = -9; x <= 9; x++) {
         this.level.setBlockAndUpdate(new BlockPos(x, 63, 0), Blocks.GRASS_BLOCK.defaultBlockState());
      }

      // Creative uses cost no sun, so the tests that check charging turn creative off.
      this.player.creative = true;
   }

   @Test
   void startRegistersTheContentAndListsFourPackets() {
      var tags = ItemGroupEvents.entriesOf(CreativeModeTabs.SPAWN_EGGS).stream().map(packet -> packet.get(DataComponents.CUSTOM_DATA).copyTag());
      // Each tab packet's custom data gives its plant and sun cost in PLANTS order. These are
      // followed by the registry ids of the item and the needle type.
      assertEquals("[tall_wallnut7, murkadamia_nut0, spikeweed4, beeshooter7] alltheplants:seed_packet alltheplants:bee_needle", tags.map(tag -> tag.getStringOr("plant", "") + tag.getIntOr("sun_cost", 0)).toList()
         + " " + BuiltInRegistries.ITEM.getKey(a.SEED_PACKET) + " " + BuiltInRegistries.ENTITY_TYPE.getKey(a.BEE_NEEDLE));
   }

   @Test
   void packetIsNamedForItsPlant() {
      assertEquals("item.alltheplants.seed_packet.spikeweed", a.SEED_PACKET.getName(packet("spikeweed")).key());
      assertEquals("item.alltheplants.seed_packet.tall_wallnut", a.SEED_PACKET.getName(new ItemStack(a.SEED_PACKET)).key());
   }

   @Test
   void eachPacketPlantsItsOwnPlantFacingThePlayerForSun() {
      this.player.creative = false;
      // Slots 0 to 2 hold 3, 10 and 20 sun. The beeshooter's 7 is taken from the first slots
      // first: 3 from slot 0 and 4 from slot 1, leaving 0 and 6. The packet itself drops to 0.
      List.of(3, 10, 20).forEach(count -> this.player.getInventory().add(new ItemStack(PazItems.SUN, count)));
      ItemStack packet = packet("beeshooter");
      assertEquals("SUCCESS_SERVER 0 6 0", this.use(packet, 6, 63) + " " + this.sun(0) + " " + this.sun(1) + " " + packet.getCount());
      this.plant("tall_wallnut", 0);
      this.plant("murkadamia_nut", 2);
      this.plant("spikeweed", 4);
      // Plants at x 0, 2, 4 and 6 follow PLANTS at index x / 2, and each has a yaw of 180.0,
      // turned to face the player.
      for (int x = 0; x <= 6; x += 2) {
         assertEquals(PLANTS.get(x / 2) + 180.0F, BuiltInRegistries.ENTITY_TYPE.getKey(this.at(x).getType()).path() + this.at(x).getYRot());
      }
   }

   @Test
   void useOnRefusesWithoutSpawningOrCharging() {
      ItemStack packet = packet("tall_wallnut");
      this.level.setBlockAndUpdate(new BlockPos(2, 63, 0), Blocks.STONE.defaultBlockState());
      this.level.setBlockAndUpdate(new BlockPos(4, 64, 0), Blocks.STONE.defaultBlockState());
      // The client, an unknown plant, a block below that is not plantable, an obstructed place.
      String results = packet.getItem().useOn(new UseOnContext(new Level(true), this.player, packet, new BlockPos(0, 63, 0), Direction.UP)) + " " + this.use(d.stackFor("x"), 0, 63);
      // Expected: SUCCESS in the client world, then FAIL for the unknown plant, FAIL for stone
      // below at x 2, and FAIL for stone in the spot above x 4. No plant is spawned by any of
      // these uses.
      assertEquals("SUCCESS FAIL FAIL FAIL []", results + " " + this.use(packet, 2, 63) + " " + this.use(packet, 4, 63) + " " + this.plants());
      this.plant("spikeweed", 6);
      this.player.creative = false;
      this.player.getInventory().add(new ItemStack(PazItems.SUN, 3));
      // With 3 sun and creative off, x 6 fails because it is already planted, and x 8 fails
      // because 3 is short of the tall wallnut's 7.
      assertEquals("FAIL FAIL", this.use(packet, 6, 63) + " " + this.use(packet, 8, 63));
      this.player.creative = true;
      // Creative skips both the check and the charge, so the 3 sun and the packet stay as they
      // were.
      assertEquals("SUCCESS_SERVER 3 1", this.use(packet, 8, 63) + " " + this.sun(0) + " " + packet.getCount());
      // told gathers every message sent during this test, so these two are the only refusals that
      // sent one. not_enough_sun carries the sun held and the sun needed.
      assertEquals("[message.plantz.already_planted[], message.plantz.not_enough_sun[3, 7]]", this.told());
   }

   @Test
   void beeshooterShootsEnemiesButNotCreepersOnceIn20Ticks() {
      this.plant("beeshooter", 0);
      LivingEntity zombie = this.zombie(3.5);
      // Nearer than the zombie: the target, were creepers not passed over.
      LivingEntity creeper = this.spawn(new Creeper(EntityType.CREEPER, this.level), 0.5, 2.5);
      int fired = 0;
      for (int i = 0; i < 40; i++) {
         this.level.tick();
         // A needle at tickCount 0 joined the world during this tick, so each shot is counted
         // once. Over 40 ticks, one shot per 20 ticks gives 2.
         fired += this.needles().stream().filter(needle -> needle.tickCount == 0).count();
      }

      assertEquals("2 true 20.0", fired + " " + (zombie.getHealth() < 20.0F && zombie.hasEffect(MobEffects.POISON)) + " " + creeper.getHealth());
   }

   @Test
   void poisonTakesOneHealthEvery25TicksDownToOneAndNeedlesLast80Ticks() {
      // tickPoison keeps the last game time across worlds, so this world starts past the others'.
      this.tick(300);
      Mob shooter = this.plant("beeshooter", 0);
      LivingEntity zombie = this.zombie(3.5);
      // Stops at the first tick on which the zombie is poisoned, after at most 20 ticks.
      for (int i = 0; i < 20 && !zombie.hasEffect(MobEffects.POISON); i++) {
         this.level.tick();
      }

      shooter.discard();
      // Another dimension's pass leaves this target be.
      e.tickPoison(new ServerLevel() {
         public ResourceKey<Level> dimension() {
            return ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("minecraft", "the_nether"));
         }
      });
      e needle = this.spawn(new e(this.level, (f)shooter), 0.5, 0.5);
      String seen = zombie.getHealth() + " ";
      zombie.setHealth(2.5F);
      for (int pass = 1; pass <= 81; pass++) {
         this.level.tick();
         e.tickPoison(this.level);
         // The second call in the same game time must not hurt again. If it did, pass 25 would
         // take 2.5 down to the floor of 1.0 instead of to 1.5.
         e.tickPoison(this.level);
         // Health is recorded at passes 24, 25, 50 and 75, and the needle's removal at 80 and 81.
         // Health holds at 2.5 until pass 25 gives 1.5, pass 50 gives 1.0, and the needle is gone
         // on pass 81.
         seen += pass % 25 == 0 || pass == 24 ? zombie.getHealth() + " " : pass >= 80 ? needle.isRemoved() + " " : "";
      }

      assertEquals("18.0 2.5 1.5 1.0 1.0 false true ", seen);
   }

   @Test
   void spikeweedPricksEnemiesOnItOnly() {
      this.plant("spikeweed", 0);
      LivingEntity zombie = this.zombie(0.5);
      LivingEntity nut = this.spawn(new h(a.MURKADAMIA_NUT, this.level), 0.5, 0.5);
      this.tick(5);
      // Over 5 ticks the zombie drops from 20.0 to 15.0, while the nut on the same block keeps
      // 20.0.
      assertEquals("15.0 20.0", zombie.getHealth() + " " + nut.getHealth());
   }

   @Test
   void nutsStayOnTheirBlockCentre() {
      Mob nut = this.plant("tall_wallnut", 2);
      // The setPos override snaps 2.9 to 2.5 and 0.1 to 0.5, each being the floor plus 0.5.
      nut.setPos(2.9, 64.0, 0.1);
      String seen = nut.getX() + " " + nut.getZ();
      nut.setDeltaMovement(0.3, -0.1, 0.3);
      this.level.tick();
      assertEquals("2.5 0.5 0.0 -0.1", seen + " " + nut.getDeltaMovement().x + " " + nut.getDeltaMovement().y);
   }

   @Test
   void switchReadFromTheFileTurnsTheModOff(@TempDir Path dir) throws Exception {
      this.plant("beeshooter", 0);
      this.plant("tall_wallnut", -2);
      this.plant("spikeweed", -4);
      this.zombie(3.5);
      this.tick(3);
      int needles = this.needles().size();
      c.load(Files.writeString(dir.resolve("settings"), "enabled=false"));
      try {
         String used = this.use(packet("spikeweed"), 6, 63) + " " + this.told();
         this.level.tick();
         // While the mod is off, the packet fails with the disabled key, and one tick later no
         // plant or needle is left.
         assertEquals("1 FAIL [message.alltheplants.disabled[]] [] []", needles + " " + used + " " + this.plants() + " " + this.needles());
      } finally {
         // Loading a missing file turns the switch back on. The finally block does this even if
         // the assertion fails, so later tests see the mod on.
         c.load(dir.resolve("absent"));
      }

      assertEquals(true, c.isEnabled());
   }

   private static ItemStack packet(String plant) {
      // entriesOf reruns the tab listener, so each call gives a new stack at the plant's PLANTS
      // index.
      return ItemGroupEvents.entriesOf(CreativeModeTabs.SPAWN_EGGS).get(PLANTS.indexOf(plant));
   }

   // Uses the packet on the top of the block at x, y, 0.
   private Object use(ItemStack packet, int x, int y) {
      return packet.getItem().useOn(new UseOnContext(this.level, this.player, packet, new BlockPos(x, y, 0), Direction.UP));
   }

   private Mob plant(String plant, int x) {
      this.use(packet(plant), x, 63);
      return this.at(x);
   }

   private Mob at(int x) {
      // The box of the single block at x, 64, 0. get(0) throws if nothing stands there.
      return this.level.getEntitiesOfClass(Mob.class, new AABB(new BlockPos(x, 64, 0)), mob -> true).get(0);
   }

   private List<Mob> plants() {
      return this.level.getEntitiesOfClass(Mob.class, ALL, mob -> !(mob instanceof Enemy));
   }

   private List<e> needles() {
      return this.level.getEntitiesOfClass(e.class, ALL, needle -> true);
   }

   private LivingEntity zombie(double x) {
      return this.spawn(new Zombie(EntityType.ZOMBIE, this.level), x, 0.5);
   }

   private <T extends Entity> T spawn(T entity, double x, double z) {
      entity.setPos(x, 64.0, z);
      this.level.addFreshEntity(entity);
      return entity;
   }

   private void tick(int ticks) {
      for (int i = 0; i < ticks; i++) {
         this.level.tick();
      }
   }

   private int sun(int slot) {
      return this.player.getInventory().getItem(slot).getCount();
   }

   private String told() {
      return this.player.told.stream().map(message -> message.key() + message.args()).toList().toString();
   }
}
