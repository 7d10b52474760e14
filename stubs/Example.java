// The example: loads the mod and plays one throw on the stand-in server and client.
import java.nio.file.*;
import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs one scripted throw and prints what happens. It prints each registered item, the creative
 * tabs and the common config file, then puts a player at 0.5, 64, 0.5 holding the first combat-tab
 * item. The pitch comes from args[1], 30 by default, and each further argument places one mob at
 * that z offset. The player right-clicks twice, then the server ticks until args[0] ticks pass
 * (2450 by default) or the first Display found is removed, reporting mobs, blocks and rendered
 * draws at set ages.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        ModLoader mods = new ModLoader(Path.of(""));
        ForgeRegistries.ITEMS.forEach((key, item) -> System.out.println(key + ": attack damage "
                + (item instanceof SwordItem sword ? sword.attackDamage : "-") + ", durability " + item.properties.durability));
        System.out.println("creative tabs: " + mods.tabs);
        System.out.print(Files.readString(Path.of("config/starpiercer-common.toml")));

        MinecraftServer server = new MinecraftServer();
        Minecraft.m_91087_().f_91073_ = new ClientLevel(server.level);
        ServerPlayer player = new ServerPlayer(server.level);
        player.m_6034_(0.5, 64, 0.5);
        player.pitch = args.length > 1 ? Float.parseFloat(args[1]) : 30;
        player.mainHand = new ItemStack(mods.tabs.get(CreativeModeTabs.f_256797_).get(0));
        server.level.m_7967_(player);
        List<LivingEntity> mobs = new ArrayList<>();
        for (int i = 2; i < args.length; i++) {
            mobs.add(new LivingEntity(server.level, 0.6F, 1.8F));
            mobs.get(i - 2).m_6034_(0.5, 64, 0.5 + Double.parseDouble(args[i]));
        }
        server.level.entities.addAll(mobs);

        System.out.println("right-click: " + player.useItem(InteractionHand.MAIN_HAND).result());
        Entity ball = server.level.entities.get(server.level.entities.size() - 1);
        System.out.println("projectile at " + ball.m_20182_() + " moving " + ball.m_20184_()
                + ", cooldown " + player.m_36335_().remaining(player.mainHand.m_41720_()));
        System.out.println("right-click again: " + player.useItem(InteractionHand.MAIN_HAND).result());

        Display hole = null;
        for (int tick = 1, age = 0, ticks = args.length > 0 ? Integer.parseInt(args[0]) : 2450; tick <= ticks && (hole == null || !hole.m_213877_()); tick++) {
            server.tick();
            age = hole == null ? 1 : age + 1;
            for (Entity entity : server.level.entities) if (hole == null && entity instanceof Display display) hole = display;
            if (hole == null || !(age == 1 || hole.m_213877_() || List.of(300, 600, 900, 1200, 1800, 2400).contains(age))) continue;
            System.out.printf("tick %d, hole age %d%s: centre %s, scale %.2f%n", tick, age, hole.m_213877_() ? " (ended)" : "",
                    hole.m_20182_(), hole.m_276844_().f_276585_().m_269136_(0).m_252900_().x());
            mobs.forEach(mob -> System.out.printf("  mob at %s, health %.1f%n", mob.m_20182_(), mob.health));
            var darkness = player.effects.get("darkness");
            System.out.println("  blocks consumed " + server.level.changes.size() + ", darkness left " + (darkness == null ? 0 : darkness.duration)
                    + ", particles " + new TreeMap<>(server.level.particles) + ", sounds " + new TreeMap<>(server.level.sounds));

            BufferUploader.drawn.clear();
            Camera camera = new Camera(new Vec3(player.m_20185_(), player.getEyeY(), player.m_20189_()), player.pitch, player.yaw);
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, camera, new PoseStack(), 0));
            Map<VertexFormat.Mode, Integer> draws = new TreeMap<>();
            BufferUploader.drawn.forEach(buffer -> draws.merge(buffer.mode(), 1, Integer::sum));
            List<float[]> disk = draws.isEmpty() ? List.of(new float[3], new float[3]) : BufferUploader.drawn.get(0).vertices();
            PoseStack pose = new PoseStack();
            MinecraftForge.EVENT_BUS.post(new RenderHandEvent(player.mainHand, pose, 0.5F));
            System.out.printf("  frame: draws %s, disk radius %.2f; held sword raised %.2f%n", draws,
                    new Vec3(disk.get(1)[0] - disk.get(0)[0], disk.get(1)[1] - disk.get(0)[1], disk.get(1)[2] - disk.get(0)[2]).m_82553_(),
                    pose.m_85850_().m_252922_().m31());
        }
    }
}
