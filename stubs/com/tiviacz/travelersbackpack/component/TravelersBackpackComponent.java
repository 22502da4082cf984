// Stand-in for Traveler's Backpack: a player's worn backpack.
package com.tiviacz.travelersbackpack.component;

import net.minecraft.class_1799;

public class TravelersBackpackComponent {
    private class_1799 backpack = class_1799.field_8037;

    public boolean hasBackpack() { return !backpack.method_7960(); }

    public class_1799 getBackpack() { return backpack; }

    public void equipBackpack(class_1799 stack) { backpack = stack; }

    public void removeWearable() { backpack = class_1799.field_8037; }

    /**
     * Empty here; the mod's version syncs the backpack to clients.
     */
    public void synchronise() {
    }
}
