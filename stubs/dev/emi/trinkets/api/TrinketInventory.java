// Stand-in for Trinkets: the inventory of one trinket slot.
package dev.emi.trinkets.api;

import net.minecraft.class_1277;

public class TrinketInventory extends class_1277 {
    public TrinketInventory(int size) { super(size); }
}
