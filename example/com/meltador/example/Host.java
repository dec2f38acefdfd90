/*
 * The host's part, played as Minecraft with Forge would: loads MeltaDor, starts a server, joins one
 * player (first argument, else Steve), shows the guide book and the class selection screen, presses
 * the screen's buttons to choose the class named by the second argument (else the first page),
 * prints what the player got, then runs each further argument as a command typed by an operator.
 */
package com.meltador.example;

import com.google.gson.JsonParser;
import com.meltador.ClientClassState;
import com.meltador.EnchantCostOverlay;
import com.meltador.MeltaDor;
import com.meltador.PlayerClass;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    private Host() {}

    /** Loads the mod as Forge does, with the other mods named (irons_spellbooks, arcanebound) loaded beside it. */
    public static void load(String... otherMods) {
        ModList.get().loaded.add(MeltaDor.MODID);
        ModList.get().loaded.addAll(List.of(otherMods));
        new MeltaDor();
        MinecraftForge.EVENT_BUS.register(EnchantCostOverlay.class);
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        if (ModList.get().isLoaded("irons_spellbooks")) {
            for (String id : List.of("spell_power", "cast_time_reduction", "mana_regen")) ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("irons_spellbooks", id), new Attribute(1, 0, 10));
        }
    }

    /** Clicks the open screen's button that reads label. */
    public static void press(String label) {
        for (Button b : Minecraft.m_91087_().screen.renderables) {
            if (b.message.getString().equals(label)) {
                b.onPress();
                return;
            }
        }
        throw new IllegalStateException("no button " + label + " on the screen");
    }

    public static void main(String[] args) {
        load("irons_spellbooks", "arcanebound");
        MinecraftServer server = new MinecraftServer(new HashMap<>());
        ServerPlayer player = server.join(args.length > 0 ? args[0] : "Steve");
        Minecraft mc = Minecraft.m_91087_();

        for (ItemStack stack : player.m_150109_().items) {
            if (stack.m_41720_() == Items.f_42615_) {
                CompoundTag book = stack.m_41784_();
                String page = ((StringTag) ((ListTag) book.get("pages")).get(0)).data();
                System.out.println("Guide book: " + book.m_128461_("title") + "\n" + JsonParser.parseString(page).getAsJsonObject().get("text").getAsString() + "\n");
            }
        }

        GuiGraphics screen = mc.render();
        System.out.println("Screen: " + mc.screen.title.getString());
        screen.texts.forEach(t -> System.out.println("  " + t.text()));
        System.out.println("  gear: " + screen.items);

        PlayerClass wanted = PlayerClass.byId(args.length > 1 ? args[1] : "TANK");
        String name = Component.m_237115_(wanted.translationKey).getString();
        for (int i = 0; i < 3 && mc.render().texts.stream().noneMatch(t -> t.text().equals(name)); i++) press("›");
        press("Choose");
        press("Confirm");

        System.out.println("\nChat: " + player.chat);
        System.out.println("Worn: " + player.m_6168_());
        System.out.println("Carried: " + player.m_150109_().items.stream().filter(s -> !s.m_41619_()).toList());
        System.out.println("Client's class: " + ClientClassState.get());

        for (int i = 2; i < args.length; i++) {
            CommandSourceStack operator = new CommandSourceStack(server, 4);
            server.commands.performPrefixedCommand(operator, args[i]);
            System.out.println("\n/" + args[i] + "\n" + operator.sent);
        }
    }
}
