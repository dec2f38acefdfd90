// Stand-in for Minecraft's Level: f_46443_ tells a client's level from a server's; only a server's has a server.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {
    public final boolean f_46443_;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public MinecraftServer m_7654_() { return null; }
}
