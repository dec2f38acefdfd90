// Stand-in for Minecraft's CommandSourceStack: who runs a command, with a permission level; it keeps the
// replies it was sent.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final int permission;
    public final List<Component> sent = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, int permission) {
        this.server = server;
        this.permission = permission;
    }

    public MinecraftServer getServer() { return server; }
    public boolean m_6761_(int level) { return permission >= level; }
    public void m_288197_(Supplier<Component> message, boolean broadcast) { sent.add(message.get()); }
    public void sendFailure(Component message) { sent.add(message); }
}
