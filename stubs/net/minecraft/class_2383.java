// Stand-in for Minecraft 1.20.1 (the host): a block facing a horizontal direction.
package net.minecraft;

public abstract class class_2383 extends class_2248 {
    protected class_2383(class_4970.class_2251 settings) { super(settings); }
}
