// Stand-in for Minecraft's ParticleOptions: a kind of particle that a level sends.
package net.minecraft.core.particles;

public interface ParticleOptions {}
