// Stands in for the game's SwordItem.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public final float attackDamage;

    /**
     * Attack speed is ignored here, unlike the game.
     */
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties);
        this.attackDamage = attackDamage + tier.getAttackDamageBonus();
    }
}
