// Stand-in for Minecraft's Player: profile, inventory, abilities, open menu, the stacks it dropped, the
// messages it was shown (chat and action bar), and experience: f_36078_ level, f_36079_ total points and
// f_36080_ progress into the level, with the game's rule for the points that each level needs.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public final List<ItemStack> dropped = new ArrayList<>();
    public final List<Component> chat = new ArrayList<>(), actionBar = new ArrayList<>();
    public int f_36078_, f_36079_;
    public float f_36080_;
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
    }

    public GameProfile m_36316_() { return profile; }
    public Component m_7755_() { return Component.m_237113_(profile.getName()); }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }
    public void m_36176_(ItemStack stack, boolean traceItem) { dropped.add(stack); }
    public void m_5661_(Component message, boolean overActionBar) { (overActionBar ? actionBar : chat).add(message); }

    /** Posts PlayerXpEvent.LevelChange first, as Forge does; a cancelled change is not made. */
    public void giveExperienceLevels(int levels) {
        PlayerXpEvent.LevelChange event = new PlayerXpEvent.LevelChange(this, levels);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        f_36078_ += event.getLevels();
        if (f_36078_ < 0) {
            f_36078_ = 0;
            f_36080_ = 0;
            f_36079_ = 0;
        }
    }

    public void m_6756_(int points) {
        f_36079_ = Math.max(0, f_36079_ + points);
        float intoLevel = f_36080_ * pointsForNextLevel() + points;
        while (intoLevel < 0 && f_36078_ > 0) {
            f_36078_--;
            intoLevel += pointsForNextLevel();
        }
        while (intoLevel >= pointsForNextLevel()) {
            intoLevel -= pointsForNextLevel();
            f_36078_++;
        }
        f_36080_ = Math.max(0, intoLevel) / pointsForNextLevel();
    }

    private int pointsForNextLevel() {
        return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }
}
