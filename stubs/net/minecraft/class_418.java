// Stand-in for Minecraft 1.20.1 (the host): death screen, type only.
package net.minecraft;

public class class_418 extends class_437 {
    public class_418(class_2561 title) {
        super(title);
    }
}
