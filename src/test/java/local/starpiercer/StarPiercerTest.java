/*
 * Drives the sword, its config and the black hole it throws through a server, level and player
 * built fresh for each test, with the player holding the sword. Helpers find whatever the code
 * under test spawned by taking the last entity appended to the level's shared list. The mod loader
 * and its config folder exist once per class, so config() rewrites one file and reloads it, and
 * the constructor resets that file before every test.
 */
package local.starpiercer;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class StarPiercerTest {
    /**
     * Static so that load() can build the single ModLoader on it before any test instance exists,
     * and so every test reads the same config folder.
     */
    @TempDir static Path dir;
    static ModLoader mods;
    final MinecraftServer server = new MinecraftServer();
    /**
     * Aliases the level's live list, so entities spawned during a tick appear here at once and
     * ones the level's tick removes drop out.
     */
    final List<Entity> entities = server.level.entities;
    final ServerPlayer player = new ServerPlayer(server.level);
    final Item sword = StarPiercerMod.STAR_PIERCER.get();

    @BeforeAll
    static void load() throws Exception {
        mods = new ModLoader(dir);
    }

    StarPiercerTest() throws Exception {
        config("");
        player.mainHand = new ItemStack(sword);
        entities.add(player);
    }

    static void config(String values) throws Exception {
        // Replaces the whole file on each call, so a key is kept only if values repeats it, as the
        // second config() in the pull test does with damagePerTick.
        Files.writeString(dir.resolve("config/starpiercer-common.toml"), "[blackHole]\n" + values);
        mods.loadConfigs();
    }

    Snowball thrown() {
        player.useItem(InteractionHand.MAIN_HAND);
        // Assumes the right-click appended the projectile last; if nothing was spawned, the cast
        // fails on whatever entity is last.
        return (Snowball) entities.get(entities.size() - 1);
    }

    // A hit on top of the ground at (0.5, 64, 0.5); true if canceled.
    boolean impact(Snowball ball) {
        return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(ball, new BlockHitResult(HitResult.Type.BLOCK, new Vec3(0.5, 64, 0.5), Direction.UP)));
    }

    Display open() {
        impact(thrown());
        return (Display) entities.get(entities.size() - 1);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    LivingEntity mob() {
        LivingEntity mob = new LivingEntity(server.level, 0.6F, 1.8F);
        // Eight blocks south of the hit point, inside the default radius of 12.
        mob.m_6034_(0.5, 64, 8.5);
        entities.add(mob);
        return mob;
    }

    String holes() {
        return entities.stream().filter(Display.class::isInstance).map(Entity::m_20182_).toList().toString();
    }

    @Test
    void loadsBothItems() {
        assertEquals("{starpiercer:starpiercer=starpiercer, starpiercer:black_hole_core=black_hole_core}", ForgeRegistries.ITEMS.toString());
        assertEquals(List.of(150.0F, 4096), List.of(((SwordItem) sword).attackDamage, sword.properties.durability));
    }

    @Test
    void onlyTheCombatTabHoldsOnlyTheSword() {
        // Every tab the loader filled must be empty except CreativeModeTabs.f_256797_, which must
        // hold exactly the sword, so the core item appears in none.
        mods.tabs.forEach((tab, items) -> assertEquals(tab.equals(CreativeModeTabs.f_256797_) ? List.of(sword) : List.of(), items, tab));
    }

    @Test
    void configIsWrittenWithDefaultsAndBadValuesGoBack() throws Exception {
        Path file = dir.resolve("config/starpiercer-common.toml");
        Files.delete(file);
        mods.loadConfigs();
        String written = Files.readString(file);
        // Splitting on tab-hash gives one more piece than there are comment lines, so this asserts
        // six comments, one per key.
        assertEquals(6, written.split("\t#").length - 1);
        // Drops each comment line up to its newline and collapses whitespace, leaving the section
        // header and six key = value pairs on one line.
        assertEquals("[blackHole] radius = 12.0 duration = 120 damagePerTick = 4.0 affectBlocks = false blocksPerTick = 12 forceKillAtCore = false",
                written.replaceAll("\t#.*\n", "").replaceAll("\\s+", " ").strip());
        config("affectBlocks = true\nblocksPerTick = 3\nradius = 500");
        assertEquals(List.of(true, 3, 12.0), List.of(StarPiercerConfig.AFFECT_BLOCKS.get(), StarPiercerConfig.BLOCKS_PER_TICK.get(), StarPiercerConfig.BLACK_HOLE_RADIUS.get()));
    }

    @Test
    void rightClickThrowsTheCoreOnlyOnTheServer() {
        sword.m_7203_(new ClientLevel(server.level), player, InteractionHand.MAIN_HAND);
        assertEquals(List.of(player), entities);
        Snowball ball = thrown();
        // Expects PROJECTILE_TAG true in the ball's data, the core as its item, the player from
        // m_19749_, 200 ticks of cooldown left on the sword, one recorded sound, and a motion
        // whose m_82553_ times 100 rounds to 65, so from 0.645 up to just under 0.655.
        assertEquals(List.of(true, StarPiercerMod.BLACK_HOLE_CORE.get(), player, 200L, 1, 65L), List.of(ball.getPersistentData().m_128471_(BlackHoleEvents.PROJECTILE_TAG), ball.item.m_41720_(), ball.m_19749_(),
                player.m_36335_().remaining(sword), server.level.sounds.size(), Math.round(ball.m_20184_().m_82553_() * 100)));
    }

    @Test
    void flightAtTheGroundOpensOneHole() {
        Snowball ball = thrown();
        ball.m_6034_(0.5, 65, 0.5);
        ball.m_20256_(new Vec3(0, -0.5, 0));
        // Entity.tick moves the ball to y 64.5 on this tick, and the hole must open from that tick
        // alone, before any impact is posted.
        server.tick();
        assertEquals("[(0.50, 104.35, 0.50)]", holes());
        impact(ball);
        assertEquals("[(0.50, 104.35, 0.50)]", holes());
    }

    @Test
    void impactOpensAHoleOnlyForTheTaggedProjectile() {
        assertFalse(impact(new Snowball(server.level, player)));
        assertTrue(impact(thrown()));
        assertEquals("[(0.50, 104.35, 0.50)]", holes());
    }

    @Test
    void holeGrowsForAMinuteAndEndsAfterTwo() throws Exception {
        Display hole = open();
        List<String> states = new ArrayList<>();
        // Samples at cumulative ages 0, 600, 1200, 2400 and 2401: the scale's x grows from 0.12
        // through 5.09 to 10.00 and holds, and the default duration of 120 ends the hole only at
        // age 2401; with 30 it ends at 601, so duration counts units of 20 ticks.
        for (int ticks : new int[] {0, 600, 600, 1200, 1}) {
            tick(ticks);
            states.add(String.format("%.2f %b", hole.m_276844_().f_276585_().m_269136_(0).m_252900_().x(), hole.m_213877_()));
        }
        assertEquals(List.of("0.12 false", "5.09 false", "10.00 false", "10.00 false", "10.00 true"), states);
        config("duration = 30");
        hole = open();
        tick(600);
        assertFalse(hole.m_213877_());
        tick(1);
        assertTrue(hole.m_213877_());
    }

    @Test
    void pullStartsAtAge600SparesPlayersDisplaysAndTaggedEntitiesAndForcesKillsOnlyIfSet() throws Exception {
        LivingEntity mob = mob();
        Entity tagged = new Entity(server.level, 0.25F, 0.25F);
        tagged.getPersistentData().m_128379_(BlackHoleEvents.PROJECTILE_TAG, true);
        List<Entity> spared = List.of(tagged, new Display.ItemDisplay(EntityType.f_268643_, server.level), player);
        spared.forEach(entity -> entity.m_6034_(0.5, 70, 4.5));
        // The player is already in the level, so only the first two are added.
        entities.addAll(spared.subList(0, 2));
        open();
        tick(599);
        // After 599 ticks the mob is untouched; one more tick lifts it above y 64 and takes its
        // health from 20 to 16, one hit of the default damagePerTick of 4.
        assertEquals(List.of(64.0, 20.0F), List.of(mob.m_20186_(), mob.health));
        tick(1);
        assertEquals(List.of(true, 16.0F), List.of(mob.m_20186_() > 64, mob.health));
        spared.forEach(entity -> assertEquals(70.0, entity.m_20186_()));

        // With damagePerTick at 0 the new mob must survive 100 ticks of pull, and then one tick
        // with forceKillAtCore set must remove it.
        config("damagePerTick = 0.0");
        LivingEntity unhurt = mob();
        tick(100);
        assertTrue(unhurt.m_6084_());
        config("damagePerTick = 0.0\nforceKillAtCore = true");
        tick(1);
        assertTrue(unhurt.m_213877_());
    }

    @Test
    void blocksAreConsumedOnlyWhenEnabledAndNeverBedrock() throws Exception {
        // false runs first because the level's changes map is not cleared between runs, so only
        // the first check can see an empty map.
        for (boolean affect : new boolean[] {false, true}) {
            config("blocksPerTick = 256\naffectBlocks = " + affect);
            open();
            tick(2401);
            assertEquals(affect, !server.level.changes.isEmpty());
        }
        // Every changed position lies strictly between y 0 and the surface at 64.
        assertTrue(server.level.changes.keySet().stream().allMatch(pos -> pos.y() > 0 && pos.y() < 64));
    }

    @Test
    void darknessReachesEveryPlayerFromAge1200() {
        ServerPlayer other = new ServerPlayer(server.level);
        entities.add(other);
        open();
        for (int age = 1; age <= 2400; age++) {
            tick(1);
            assertEquals(List.of(age >= 1200, age >= 1200), List.of(player.effects.containsKey("darkness"), other.effects.containsKey("darkness")));
        }
    }

    @Test
    void heldSwordSparklesEveryFourthTickAndShowsItsTooltip() {
        // Brings the level's time to 8, a multiple of four; the server level must then record a
        // count of 4 for one particle name.
        tick(8);
        sword.m_6883_(player.mainHand, server.level, player, 0, false);
        sword.m_6883_(player.mainHand, new ClientLevel(server.level), player, 0, true);
        assertEquals("{f_123789_=4}", server.level.particles.toString());
        List<Component> tooltip = new ArrayList<>();
        sword.m_7373_(player.mainHand, server.level, tooltip, null);
        assertEquals("[150 Attack Damage \u2022 0.5 Attack Speed DARK_PURPLE, Right-click: Event Horizon GOLD, Launches an expanding black hole GRAY]",
                tooltip.stream().map(line -> line.getString() + " " + ((MutableComponent) line).style).toList().toString());
    }

    @Test
    void frameDrawsEachHoleAsADiskWithStarsAndRingsFacingTheCamera() {
        open();
        Display.ItemDisplay other = new Display.ItemDisplay(EntityType.f_268643_, server.level);
        other.m_141942_(0).m_142104_(player.mainHand);
        entities.add(other);
        tick(1200);
        Minecraft.m_91087_().f_91073_ = new ClientLevel(server.level);
        List<BufferBuilder.RenderedBuffer> drawn = BufferUploader.drawn;
        drawn.clear();
        // Every stage is posted, yet only one disk is expected, so the hole must be drawn at
        // exactly one stage and the sword's display not at all.
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new Camera(new Vec3(0.5, 64.35, 0.5), -45, 0), new PoseStack(), 0));
        }
        // One fan of 130 vertices, then 58 four-vertex quads, then four strips of 258 vertices,
        // which is 129 pairs each.
        assertEquals("TRIANGLE_FAN 130, " + "QUADS 4, ".repeat(58) + "TRIANGLE_STRIP 258, ".repeat(4),
                drawn.stream().map(buffer -> buffer.mode() + " " + buffer.vertices().size() + ", ").reduce("", String::concat));
        float[] centre = drawn.get(0).vertices().get(0);
        // Vertices are camera-relative: the hole's y of 104.35 minus the camera's 64.35 gives 40.
        assertEquals("0.00 40.00 0.00", String.format("%.2f %.2f %.2f", centre[0], centre[1], centre[2]));
        for (float[] vertex : drawn.get(0).vertices()) {
            // Facing a camera that looks 45 degrees up and south, the disk keeps y + z.
            double x = vertex[0] - centre[0], y = vertex[1] - centre[1], z = vertex[2] - centre[2];
            assertEquals((vertex == centre ? "0.00" : "34.80") + " 0.00 [0.0, 0.0, 0.0, 1.0]",
                    String.format("%.2f %.2f %s", Math.sqrt(x * x + y * y + z * z), Math.abs(y + z), Arrays.toString(Arrays.copyOfRange(vertex, 3, 7))));
        }
        // Indexes 59 to 62 are the four strips after the fan and the 58 quads; their even-indexed
        // vertices must have alpha 0.
        for (BufferBuilder.RenderedBuffer ring : drawn.subList(59, 63)) {
            for (int i = 0; i < 258; i += 2) assertEquals(0.0F, ring.vertices().get(i)[6]);
        }
        assertEquals(List.of(true, true, true, false), List.of(RenderSystem.depthTest, RenderSystem.cull, RenderSystem.depthMask, RenderSystem.blend));
    }

    @Test
    void handIsRaisedOnlyForTheStarPiercer() {
        for (Item item : List.of(sword, StarPiercerMod.BLACK_HOLE_CORE.get())) {
            PoseStack pose = new PoseStack();
            MinecraftForge.EVENT_BUS.post(new RenderHandEvent(new ItemStack(item), pose, 0.5F));
            // m31 is the JOML matrix's y translation: 0.3 for the sword and none for the core.
            assertEquals(item == sword ? 0.3F : 0.0F, pose.m_85850_().m_252922_().m31(), 1e-6F);
        }
    }
}
