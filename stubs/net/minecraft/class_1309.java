// Stand-in for Minecraft 1.20.1 (the host): living entity; health, absorption, status effects.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Health and absorption are stored as given, unlike the game, which keeps health between zero and
 * the maximum (here fixed at 20) and absorption at zero or more.
 */
public class class_1309 extends class_1297 {
    private float health = 20;
    private float absorption;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = health; }

    public float method_6063() { return 20; }

    public float method_6022() { return absorption; }

    public void method_6097(float absorption) { this.absorption = absorption; }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_1291 type) { return effects.remove(type) != null; }

    public Collection<class_1293> method_6026() { return effects.values(); }

    public boolean method_6059(class_1291 type) { return effects.containsKey(type); }

    public class_1293 method_6112(class_1291 type) { return effects.get(type); }

    public void method_18375() {
    }
}
