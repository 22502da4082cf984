/*
 * Registers an operator-gated thanatos command tree with three groups, corporeal, enabled and
 * deathAnimation, each offering set and get, and implements the handlers behind them. Every leaf
 * passes a playerSpecified flag that says whether the optional trailing player argument was given.
 * When it was not, the handler falls back to the command source itself, and it fails with an error
 * if that source is not a player. Handlers read and write the per-player state in
 * ThanatosComponents.SOUL_STATE. All of them except the two enabled handlers refuse to act while
 * that state's enabled flag is false, and each returns 1 on success and 0 on failure, as Brigadier
 * expects.
 */
package com.calsavik.command

import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.context.CommandContext
import com.calsavik.callback.CorporealUpdateCallback
import com.calsavik.component.ThanatosComponents
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2186
import net.minecraft.class_2232
import net.minecraft.class_2561
import net.minecraft.class_3222

/**
 * Commands for thanatos.
 */
object ThanatosCommands {
    /**
     * Only subscribes to CommandRegistrationCallback.EVENT, so the tree appears only if this runs
     * before that event fires, and it is rebuilt each time the event is dispatched.
     */
    fun init() {

        // Every branch nests the same way. For example, thanatos corporeal set true runs
        // setCorporealStatus(context, false) against the executing source, while thanatos
        // corporeal set true <player> runs it with true against the named player. The requires
        // predicate on the root literal passes 2 to method_9259, so it gates the whole tree.
        // deathAnimation set takes its value through class_2232.method_9441 rather than a boolean
        // and offers completions from DeathAnimSuggestionProvider.
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(
                class_2170.method_9247("thanatos")
                    .requires { source: class_2168 -> source.method_9259(2) }
                .then(
                    class_2170.method_9247("corporeal")
                        .then(
                            class_2170.method_9247("set")
                                .then(
                                    class_2170.method_9244("value", BoolArgumentType.bool())
                                        .executes { context -> setCorporealStatus(context, false) }
                                        .then(
                                            class_2170.method_9244("player", class_2186.method_9305())
                                                .executes { context -> setCorporealStatus(context, true) }
                                        )
                                )
                        )
                        .then(
                            class_2170.method_9247("get")
                            .executes { context -> getCorporealStatus(context, false) }
                            .then(
                                class_2170.method_9244("player", class_2186.method_9305())
                                .executes { context -> getCorporealStatus(context, true) }
                                )
                            )
                ).then(
                    class_2170.method_9247("enabled")
                    .then(
                        class_2170.method_9247("set")
                                .then(
                                    class_2170.method_9244("value", BoolArgumentType.bool())
                                        .executes { context -> setEnabledStatus(context, false) }
                                        .then(
                                            class_2170.method_9244("player", class_2186.method_9305())
                                                .executes { context -> setEnabledStatus(context, true) }
                                        )
                                )
                        )
                        .then(
                            class_2170.method_9247("get")
                            .executes { context -> getEnabledStatus(context, false) }
                            .then(
                                class_2170.method_9244("player", class_2186.method_9305())
                                .executes { context -> getEnabledStatus(context, true) }
                                )
                            )
                ).then(
                    class_2170.method_9247("deathAnimation")
                    .then(
                        class_2170.method_9247("set")
                        .then(
                            class_2170.method_9244("value", class_2232.method_9441())
                            .suggests(DeathAnimSuggestionProvider)
                            .executes{ context -> setDeathAnimation(context, false) }
                            .then(
                                class_2170.method_9244("player", class_2186.method_9305())
                                    .executes { context -> setDeathAnimation(context, true) }
                                )
                            )
                        )
                        .then(
                        class_2170.method_9247("get")
                            .executes { context -> getDeathAnimation(context, false) }
                            .then(
                                class_2170.method_9244("player", class_2186.method_9305())
                                    .executes { context -> getDeathAnimation(context, true) }
                                )
                            )
                    )
            )
        }
    }

    // Implementations of the command.

    fun setCorporealStatus(context: CommandContext<class_2168>, playerSpecified: Boolean): Int {
        // Arguments are fetched by the names registered in the tree, so these strings must match
        // the names given to method_9244 there.
        val value = BoolArgumentType.getBool(context, "value")
        val player: class_3222
        // The flag reflects which node executed, so the player argument is read only when that
        // node defines it; asking the context for an argument it lacks would throw instead of
        // returning null.
        if (playerSpecified) {
            player = class_2186.method_9315(context, "player")
        } else {
            // A source that method_43737 rejects has no implicit target, so it must name a player
            // explicitly or the command fails with no_player.
            if(!context.source.method_43737()) {
                context.source.method_9213(class_2561.method_43471("command.thanatos.error.no_player"))
                return 0
            }
            // This is reached only after method_43737 returned true; the !! still throws if
            // method_44023 yields null.
            player = context.source.method_44023()!!
        }
        // Corporeal state can only be changed while the feature is enabled for this player; the
        // error message names the player through method_5477.
        if(!ThanatosComponents.SOUL_STATE.get(player).enabled) {
            context.source.method_9213(class_2561.method_43469("command.thanatos.error.mod_disabled", player.method_5477().string))
            return 0
        }
        // The state change comes first and carries a Command reason through
        // CorporealUpdateCallback.Reason; only after that is the player's value adjusted.
        ThanatosComponents.SOUL_STATE.get(player).setCorporeal(value, CorporealUpdateCallback.Reason.Command())

        // For true, method_6063's result is passed to method_6033; for false, 0f is passed, so the
        // two outcomes land at opposite ends.
        if(value) {
            player.method_6033(player.method_6063())
        } else {
            player.method_6033(0f)
        }
        // The feedback text is built lazily in the lambda, choosing set_corporeal or
        // set_incorporeal from value. Set handlers pass true as the second argument and get
        // handlers pass false.
        context.source.method_9226({ if(value) class_2561.method_43469("command.thanatos.feedback.set_corporeal",player.method_5477().string) else class_2561.method_43469("command.thanatos.feedback.set_incorporeal", player.method_5477().string)}, true)

        return 1
    }

    /**
     * Unlike the other handlers, this one does not check enabled first, since it is the command
     * that switches enabled back on.
     */
    fun setEnabledStatus(context: CommandContext<class_2168>, playerSpecified: Boolean): Int {
        val value = BoolArgumentType.getBool(context, "value")
        val player: class_3222
        if (playerSpecified) {
            player = class_2186.method_9315(context, "player")
        } else {
            if(!context.source.method_43737()) {
                context.source.method_9213(class_2561.method_43471("command.thanatos.error.no_player"))
                return 0
            }
            player = context.source.method_44023()!!
        }
        // When disabling for a player who is currently incorporeal, method_6033 first receives
        // method_6063's result, the same adjustment setCorporealStatus makes for true. Enabling,
        // or disabling a corporeal player, skips this step. The corporeal flag itself is never
        // changed here.
        if(!value && !ThanatosComponents.SOUL_STATE.get(player).corporeal) {
            player.method_6033(player.method_6063())
        }
        ThanatosComponents.SOUL_STATE.get(player).enabled = value
        context.source.method_9226({ if(value) class_2561.method_43469("command.thanatos.feedback.activated", player.method_5477().string) else class_2561.method_43469("command.thanatos.feedback.deactivated", player.method_5477().string)}, true)

        return 1
    }

    fun setDeathAnimation(context: CommandContext<class_2168>, playerSpecified: Boolean): Int {
        // The value is taken straight from the parsed argument and is not checked against the
        // suggestion list, so any input that parses is stored.
        val value = class_2232.method_9443(context, "value")
        val player: class_3222
        if (playerSpecified) {
            player = class_2186.method_9315(context, "player")
        } else {
            if(!context.source.method_43737()) {
                context.source.method_9213(class_2561.method_43471("command.thanatos.error.no_player"))
                return 0
            }
            player = context.source.method_44023()!!
        }
        // Same enabled guard as the corporeal setter: nothing is written while the feature is off
        // for this player.
        if(!ThanatosComponents.SOUL_STATE.get(player).enabled) {
            context.source.method_9213(class_2561.method_43469("command.thanatos.error.mod_disabled", player.method_5477().string))
            return 0
        }
        ThanatosComponents.SOUL_STATE.get(player).deathAnimation = value
        // The feedback reads deathAnimation back from the component instead of reusing value, so
        // it reports what the component holds after the assignment.
        context.source.method_9226({ class_2561.method_43469("command.thanatos.feedback.set_death_anim", player.method_5477().string, ThanatosComponents.SOUL_STATE.get(player).deathAnimation) }, true)

        return 1
    }

    /**
     * This handler is read-only: it reports the corporeal flag without changing any state, and it
     * reports nothing for players whose feature is disabled.
     */
    fun getCorporealStatus(context: CommandContext<class_2168>, playerSpecified: Boolean): Int {
        val player: class_3222
        if (playerSpecified) {
            player = class_2186.method_9315(context, "player")
        } else {
            if(!context.source.method_43737()) {
                context.source.method_9213(class_2561.method_43471("command.thanatos.error.no_player"))
                return 0
            }
            player = context.source.method_44023()!!
        }
        if(!ThanatosComponents.SOUL_STATE.get(player).enabled) {
            context.source.method_9213(class_2561.method_43469("command.thanatos.error.mod_disabled", player.method_5477().string))
            return 0
        }
        // The flag is captured before the lambda, so the reply reflects the state at the time the
        // command runs.
        val value = ThanatosComponents.SOUL_STATE.get(player).corporeal
        context.source.method_9226({ if(value) class_2561.method_43469("command.thanatos.feedback.get_corporeal",player.method_5477().string) else class_2561.method_43469("command.thanatos.feedback.get_incorporeal", player.method_5477().string)}, false)

        return 1
    }

    /**
     * This is the only getter without an enabled check, because reporting the enabled flag is its
     * purpose, so it also succeeds for players who have the feature switched off.
     */
    fun getEnabledStatus(context: CommandContext<class_2168>, playerSpecified: Boolean): Int {
        val player: class_3222
        if (playerSpecified) {
            player = class_2186.method_9315(context, "player")
        } else {
            if(!context.source.method_43737()) {
                context.source.method_9213(class_2561.method_43471("command.thanatos.error.no_player"))
                return 0
            }
            player = context.source.method_44023()!!
        }
        val value = ThanatosComponents.SOUL_STATE.get(player).enabled
        context.source.method_9226({ if(value) class_2561.method_43469("command.thanatos.feedback.get_activated", player.method_5477().string) else class_2561.method_43469("command.thanatos.feedback.get_deactivated", player.method_5477().string)}, false)

        return 1
    }

    /**
     * This mirrors getCorporealStatus: it resolves the target the same way and fails with
     * mod_disabled when the feature is off.
     */
    fun getDeathAnimation(context: CommandContext<class_2168>, playerSpecified: Boolean): Int {
        val player: class_3222
        if (playerSpecified) {
            player = class_2186.method_9315(context, "player")
        } else {
            if(!context.source.method_43737()) {
                context.source.method_9213(class_2561.method_43471("command.thanatos.error.no_player"))
                return 0
            }
            player = context.source.method_44023()!!
        }
        if(!ThanatosComponents.SOUL_STATE.get(player).enabled) {
            context.source.method_9213(class_2561.method_43469("command.thanatos.error.mod_disabled", player.method_5477().string))
            return 0
        }
        // The stored deathAnimation is passed as the second argument to the get_death_anim
        // translation, after the player's name.
        context.source.method_9226({  class_2561.method_43469("command.thanatos.feedback.get_death_anim", player.method_5477().string, ThanatosComponents.SOUL_STATE.get(player).deathAnimation) }, false)

        return 1
    }

}
