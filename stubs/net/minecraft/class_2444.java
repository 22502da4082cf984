// Stand-in for Minecraft 1.20.1 (the host): a recipe as JSON, with its id.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_2444(class_2960 id, JsonObject json) {}
