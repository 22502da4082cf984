// Stand-in for Minecraft 1.20.1 (the host): a client's world, holding its copies of the players.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() { super(true); }
}
