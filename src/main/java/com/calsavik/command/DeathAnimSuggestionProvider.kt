/*
 * Supplies command suggestions from `DeathAnimCallback`'s keys: each key's string form is offered
 * when `class_2172.method_27136` accepts it against the remaining input, and the builder's future
 * is returned.
 */
package com.calsavik.command

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import com.calsavik.callback.DeathAnimCallback
import java.util.concurrent.CompletableFuture
import net.minecraft.class_2168
import net.minecraft.class_2172

object DeathAnimSuggestionProvider : SuggestionProvider<class_2168> {
  override fun getSuggestions(context: CommandContext<class_2168>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
    for (key in DeathAnimCallback.keys) {
      if (class_2172.method_27136(builder.remaining, key.toString())) {
        builder.suggest(key.toString())
      }
    }

    // If no key matches, the returned future holds no suggestions.
    return builder.buildFuture()
  }
}
