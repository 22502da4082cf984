// Replacement for Mojang's Brigadier (not served here), written from its callers: a typed command and its source.
package com.mojang.brigadier;

public record ParseResults<S>(String input, S source) {}
