/*
 * Defines a sword item whose m_7203_ override throws a snowball carrying a BLACK_HOLE_CORE stack
 * and a persistent-data flag, then plays a sound. Other overrides send particles while the item is
 * selected, add fixed tooltip lines and switch off the re-equip animation.
 */
package local.starpiercer;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class StarPiercerItem extends SwordItem {
    public StarPiercerItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // When level.f_46443_ is true, the method returns the unchanged stack at once, so the
        // projectile, the sound and the 200 call below run only when the flag is false.
        if (level.f_46443_) return InteractionResultHolder.m_19092_(stack, true);

        Snowball ball = new Snowball(level, player);
        // BLACK_HOLE_CORE.get() needs the deferred registration in StarPiercerMod to be complete,
        // and each call builds a new stack.
        ball.m_37446_(new ItemStack(StarPiercerMod.BLACK_HOLE_CORE.get()));
        // Tags the projectile as a black hole
        ball.getPersistentData().m_128379_(BlackHoleEvents.PROJECTILE_TAG, true);
        ball.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 0.65F, 0.15F);

        level.m_7967_(ball);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.8F, 0.55F);
        player.m_36335_().m_41524_(this, 200);

        return InteractionResultHolder.m_19092_(stack, false);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);

        // Particles are sent only for the selected slot, only on a ServerLevel, and only when
        // m_46467_() is a multiple of 4: for example 8 sends them, while 9, 10 and 11 do not.
        if (selected && level instanceof ServerLevel server && server.m_46467_() % 4L == 0L) {
            server.m_8767_(ParticleTypes.f_123789_, entity.m_20185_(), entity.m_20186_() + 0.8D, entity.m_20189_(), 2, 0.20D, 0.35D, 0.20D, 0.01D);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // These lines are fixed text and are not computed from the damage or speed values passed
        // to the constructor.
        tooltip.add(Component.m_237113_("150 Attack Damage \u2022 0.5 Attack Speed").m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237113_("Right-click: Event Horizon").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("Launches an expanding black hole").m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Returning false stops the hand from replaying the equip animation whenever the held stack
     * changes, for example when its data is rewritten.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack from, ItemStack to, boolean changed) {
        return false;
    }
}
