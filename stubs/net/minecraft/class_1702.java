// Stand-in for Minecraft 1.20.1 (the host): hunger: food, saturation, exhaustion.
package net.minecraft;

public class class_1702 {
    private int food = 20;
    private float saturation = 5;
    private float exhaustion;

    public int method_7586() { return food; }

    public void method_7580(int food) { this.food = food; }

    public float method_7589() { return saturation; }

    public void method_7581(float saturation) { this.saturation = saturation; }

    public float method_35219() { return exhaustion; }

    public void method_35218(float exhaustion) { this.exhaustion = exhaustion; }
}
