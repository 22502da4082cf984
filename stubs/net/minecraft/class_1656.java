// Stand-in for Minecraft 1.20.1 (the host): a player's abilities.
package net.minecraft;

public class class_1656 {
    public boolean allowFlying;
    public boolean flying;
    public boolean invulnerable;
}
