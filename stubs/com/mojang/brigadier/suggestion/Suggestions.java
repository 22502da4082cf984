// Replacement for Mojang's Brigadier (not served here), written from its callers: the suggested texts.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> getList) {}
