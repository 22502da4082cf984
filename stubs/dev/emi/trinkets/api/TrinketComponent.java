// Stand-in for Trinkets: an entity's trinket inventories by group and slot.
package dev.emi.trinkets.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrinketComponent {
    /**
     * Empty here; Trinkets fills it with the entity's slot groups.
     */
    private final Map<String, Map<String, TrinketInventory>> inventory = new LinkedHashMap<>();

    public Map<String, Map<String, TrinketInventory>> getInventory() { return inventory; }
}
