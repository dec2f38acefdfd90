/*
 * Draws text beside the enchanting screen after it renders, showing the player's class cost
 * modifier as a percentage and, for each of the three options, the extra XP points EnchantCostInfo
 * adds to what those levels would normally cost. Nothing is drawn without a class or when the
 * player's f_35937_ ability flag is set.
 */
package com.meltador;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side overlay for the Enchanting Table screen. Shows the MeltaDor cost
 * modifier and estimated extra XP for each enchantment option.
 */
@Mod.EventBusSubscriber(modid = "meltador", value = Dist.CLIENT)
public final class EnchantCostOverlay {
    @SubscribeEvent
    public static void render(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof EnchantmentScreen) || Minecraft.m_91087_().f_91074_ == null) {
            return;
        }
        // The screen type alone is not enough; the open menu must be an EnchantmentMenu too.
        if (!(Minecraft.m_91087_().f_91074_.f_36096_ instanceof EnchantmentMenu)) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        PlayerClass cls = ClientClassState.get();
        if (cls == null || player.m_150110_().f_35937_) return;

        double mod = EnchantCostInfo.modifier(player);
        // The sign is dropped here and the label supplies it: "-" for MAGE, "+" otherwise, so a
        // modifier of -0.2 for a mage reads -20% XP.
        int pct = (int) Math.round(Math.abs(mod) * 100);
        String label = cls == PlayerClass.MAGE ? "Mago: -" + pct + "% XP"
                : (cls == PlayerClass.TANK ? "Tanque: +" : "Atacante: +") + pct + "% XP";

        int x = event.getScreen().f_96543_ / 2 + 92;
        int y = event.getScreen().f_96544_ / 2 - 75;

        GuiGraphics g = event.getGuiGraphics();
        // Orange when the modifier raises costs, green when it lowers or leaves them.
        g.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(label), x, y,
                mod > 0 ? 0xFFAA55 : 0x55FF99, true);

        // Estimate for each of the three possible level costs.
        g.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_("Coste adicional estimado:"), x, y + 12, 0xEEEEEE, true);

        for (int i = 0; i < 3; ++i) {
            int levels = i + 1;
            // Points spanned by the top levels, from the start of the current level down to the
            // start of the level that many below; 0 when the player has fewer levels than the
            // option spends.
            int vanillaCost = player.f_36078_ >= levels
                    ? EnchantCostInfo.startOfLevel(player.f_36078_)
                      - EnchantCostInfo.startOfLevel(player.f_36078_ - levels)
                    : 0;
            int extra = EnchantCostInfo.extraPoints(vanillaCost, mod);
            // A zero or negative modifier always counts as affordable; otherwise the player's
            // total points must cover both the normal cost and the extra.
            boolean canAfford = mod <= 0 || EnchantCostInfo.totalPoints(player) >= vanillaCost + extra;
            String line = "Opcion " + levels + ": " + (mod > 0 ? "+" : "-") + extra + " XP"
                    + (canAfford ? "" : " - FALTA XP");
            g.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(line), x, y + 24 + i * 11,
                    canAfford ? 0xFFFFFF : 0xFF5555, true);
        }
    }
}
