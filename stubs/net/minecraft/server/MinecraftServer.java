// Stand-in for the game's server (MinecraftServer with its player list): an overworld over a save's stored
// data, the commands, tasks queued for the next tick, and players joining, ticking and respawning.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    public final List<ServerPlayer> players = new ArrayList<>();
    public final Commands commands = new Commands();
    private final ServerLevel overworld;
    private final List<Runnable> tasks = new ArrayList<>();

    public MinecraftServer(Map<String, CompoundTag> save) { overworld = new ServerLevel(this, new DimensionDataStorage(save)); }

    public ServerLevel m_129783_() { return overworld; }
    public void execute(Runnable task) { tasks.add(task); }

    /** Joins a player: its ServerPlayer here and the client's own LocalPlayer, connected; then it logs in. */
    public ServerPlayer join(String name) {
        GameProfile profile = new GameProfile(name);
        ServerPlayer player = new ServerPlayer(overworld, profile);
        players.add(player);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = new LocalPlayer(new Level(true), profile);
        mc.connection = player;
        mc.screen = null;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Replaces a player by its clone, after death or on leaving the End. */
    public ServerPlayer respawn(ServerPlayer old, boolean death) {
        ServerPlayer player = new ServerPlayer(overworld, old.m_36316_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, death));
        players.set(players.indexOf(old), player);
        if (Minecraft.m_91087_().connection == old) Minecraft.m_91087_().connection = player;
        return player;
    }

    /** Runs the queued tasks, then ticks each player. */
    public void tick() {
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
        for (ServerPlayer p : players) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.f_19797_++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
    }

    public void stop() { overworld.m_8895_().save(); }
}
