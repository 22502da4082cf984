// Stand-in for Minecraft 1.20.1 (the host): command source helpers; a candidate is suggested when
// it starts with what is typed.
package net.minecraft;

public interface class_2172 {
    /**
     * Prefix match only; the game also matches after each underscore in the candidate.
     */
    static boolean method_27136(String remaining, String candidate) { return candidate.startsWith(remaining); }
}
