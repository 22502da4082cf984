/*
 * Sets up the mod when the loader calls onInitialize: it registers blocks, commands, game rules, a
 * status effect and two enchantments, then wires event and packet handlers, and lastly starts
 * integrations for other mods present at load time. Possession happens in two ordered steps:
 * right-clicking a player while incorporeal stores that player's UUID in the soul state, and a
 * later possession packet reads that UUID and swaps the two players' corporeal state, health and
 * impersonated profile. Util sends permission questions through callback objects, so other code
 * decides who can see ghosts, respawn or possess.
 */
package com.calsavik

import com.calsavik.block.ThanatosBlocks
import com.calsavik.callback.CorporealUpdateCallback
import com.calsavik.callback.PossessionTransferCallback
import com.calsavik.callback.predicate.CanPossessCallback
import com.calsavik.callback.predicate.CanRespawnCallback
import com.calsavik.callback.predicate.CanSeeGhostsCallback
import com.calsavik.callback.predicate.CanSeeThatGhostCallback
import com.calsavik.command.ThanatosCommands
import com.calsavik.compat.SimpleVoiceChatCompat
import com.calsavik.compat.TravelersBackpackCompat
import com.calsavik.compat.TrinketsCompat
import com.calsavik.component.ThanatosComponents
import io.github.ladysnake.impersonate.Impersonator
import io.github.ladysnake.pal.AbilitySource
import io.github.ladysnake.pal.Pal
import java.util.ArrayList
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.player.UseEntityCallback
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1269
import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1297
import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1886
import net.minecraft.class_1887
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_4050
import net.minecraft.class_4081
import net.minecraft.class_7923
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * As a Kotlin object there is a single instance; its properties are set up when the object is
 * first used, before any handler registered in onInitialize can run.
 */
object Thanatos: ModInitializer
{
	const val MOD_ID = "thanatos"
	val LOGGER: Logger = LoggerFactory.getLogger(MOD_ID)

	val SOUL_STATE_ABILITIES: AbilitySource = Pal.getAbilitySource(Util.id("soul_state_abilities"))

	// IMPERSONATION_KEY and POSSESSION_PACKET_ID are built from the same path, so they are equal
	// identifiers; one tags the impersonation, the other names the packet channel.
	val IMPERSONATION_KEY: class_2960 = Util.id("possession")

	val POSSESSION_PACKET_ID: class_2960 = Util.id("possession")
	val ALLOW_POSSESSION_SYNC_PACKET_ID: class_2960 = Util.id("allow_possession")
	val INHABITED_STATUS_PACKET_ID: class_2960 = Util.id("inhabited_status")

	var trinketsLoaded: Boolean = false

	var travelersBackpackLoaded: Boolean = false
	var voicechatLoaded: Boolean = false

	object Constants
	{
		const val GHOST_PARTICLE_RADIUS = 0.2

		const val RESPAWN_INHIBITOR_INACCURACY = 0.05
		const val RESPAWN_INHIBITOR_APERTURE_SIZE = 0.4
		const val RESPAWN_INHIBITOR_SPEED = 0.3
		const val RESPAWN_INHIBITOR_RANGE = 64.0

		const val START_HEALTH_BAR_SLIDE_TICKS = 40
		const val END_HEALTH_BAR_SLIDE_TICKS = 100
	}

	object Util
	{
		fun canSeeGhosts(player: class_1657): Boolean
		{
			return CanSeeGhostsCallback.call(player)
		}

		fun canSeeThatGhost(medium: class_1657, spirit: class_1657): Boolean
		{
			return CanSeeThatGhostCallback.call(medium, spirit)
		}

		fun canRespawn(player: class_1657): Boolean
		{
			return CanRespawnCallback.call(player)
		}

		fun canPossess(possessor: class_3222, target: class_3222): Boolean
		{
			return CanPossessCallback.call(possessor, target)
		}

		// Uses MOD_ID as the namespace, so id("decoherence") yields thanatos:decoherence; the !!
		// turns a null result into an exception at the call site.
		fun id(name: String) = class_2960.method_43902(MOD_ID, name)!!
	}

	object DecoherenceEffect: class_1291(class_4081.field_18272, 0)

	object TruesightEnchantment: class_1887(
		class_1887.class_1888.field_9088,
		class_1886.field_9080,
		arrayOf(class_1304.field_6169))

	object DecoherenceEnchantment : class_1887(
		class_1887.class_1888.field_9088,
		class_1886.field_9074,
		arrayOf(class_1304.field_6173)
	) {
		override fun method_8183(): Int {
			return 4;
		}

		/**
		 * The base behaviour runs first; the effect is added only for a player target whose
		 * method_6032 value is zero or less, lasting 600 ticks per level, so level 1 gives 600 and
		 * level 4 gives 2400.
		 */
		override fun method_8189(user: class_1309, target: class_1297, level: Int) {
			super.method_8189(user, target, level);
			if (target is class_1657 && target.method_6032() <= 0){
				target.method_6092(class_1293(DecoherenceEffect, 600*level))
			}
		}
	}

	object TranslationKeys
	{
		const val KEY_BINDING_CATEGORY = "category.thanatos"
		const val RESPAWN_KEY_BINDING = "key.thanatos.respawn"
		const val ALLOW_POSSESSION_KEY_BINDING = "key.thanatos.allow_possession"
		const val POSSESS_KEY_BINDING = "key.thanatos.possess"
		const val ALLOW_POSSESSION = "gamerule.thanatos:allowPossession"
		const val ALLOW_POSSESSION_DESC = "gamerule.thanatos:allowPossession.description"
		const val FORCE_POSSESSION = "gamerule.thanatos:forcePossession"
		const val FORCE_POSSESSION_DESC = "gamerule.thanatos:forcePossession.description"
		const val FORCE_OP_POSSESSION = "gamerule.thanatos:forceOpPossession"
		const val FORCE_OP_POSSESSION_DESC = "gamerule.thanatos:forceOpPossession.description"
		const val DEFAULT_ENABLED_STATUS = "gamerule.thanatos:defaultEnabledStatus"
		const val DEFAULT_ENABLED_STATUS_DESC = "gamerule.thanatos:defaultEnabledStatus.description"


		const val NO_PLAYER_ERROR = "command.thanatos.error.no_player"
		const val MOD_DISABLED_ERROR = "command.thanatos.error.mod_disabled"

		const val SET_CORPOREAL_FEEDBACK = "command.thanatos.feedback.set_corporeal"

		const val SET_INCORPOREAL_FEEDBACK = "command.thanatos.feedback.set_incorporeal"

		const val GET_CORPOREAL_FEEDBACK = "command.thanatos.feedback.get_corporeal"
		const val GET_INCORPOREAL_FEEDBACK = "command.thanatos.feedback.get_incorporeal"

		const val ACTIVATED_FEEDBACK = "command.thanatos.feedback.activated"
		const val DEACTIVATED_FEEDBACK = "command.thanatos.feedback.deactivated"

		const val GET_ACTIVATED_FEEDBACK = "command.thanatos.feedback.get_activated"
		const val GET_DEACTIVATED_FEEDBACK = "command.thanatos.feedback.get_deactivated"

		const val SET_DEATH_ANIM_FEEDBACK = "command.thanatos.feedback.set_death_anim"
		const val GET_DEATH_ANIM_FEEDBACK = "command.thanatos.feedback.get_death_anim"
	}

	// Holds three effects, DecoherenceEffect first, followed by two built-in effects.
	val NON_PHYSICAL_EFFECTS: ArrayList<class_1291> = arrayListOf(DecoherenceEffect, class_1294.field_38092, class_1294.field_5900)


	override fun onInitialize()
	{
		LOGGER.info("Loading Thanatos...")

		// Initialize blocks, commands and game rules, then register effects and enchantments
		ThanatosBlocks.init()
		ThanatosCommands.init()
		ThanatosGameRules.init()
		// The effect and one enchantment both use the path decoherence, which works because they
		// go into different registries; the two enchantments share a registry and so need distinct
		// paths.
		class_2378.method_10230(class_7923.field_41174, Util.id("decoherence"), DecoherenceEffect)
		class_2378.method_10230(class_7923.field_41176, Util.id("decoherence"), DecoherenceEnchantment)
		class_2378.method_10230(class_7923.field_41176, Util.id("truesight"), TruesightEnchantment)

		// Records a possession target: only a non-spectator who is incorporeal and whose
		// inhabitedPlayerUUID still points to itself, meaning no target is chosen yet, gets the
		// clicked player's UUID stored.
		UseEntityCallback.EVENT.register { player, world, hand, entity, hitResult ->
			if (!player.method_7325() && !ThanatosComponents.SOUL_STATE.get(player).corporeal &&
				ThanatosComponents.SOUL_STATE.get(player).inhabitedPlayerUUID == player.method_5667() &&
				entity is class_1657) {
				ThanatosComponents.SOUL_STATE.get(player).inhabitedPlayerUUID = entity.method_5667()
			}
			// Always passes, so the click is never consumed; this handler only marks the target
			// and the actual swap waits for the possession packet.
			return@register class_1269.field_5811
		}

		// Reset the player's pose to standing when they join
		ServerPlayConnectionEvents.JOIN.register { handler, _, _ ->
			handler.field_14140.method_18380(class_4050.field_18079)
		}

		// Read the packet from the client, possess player as needed, then sync logic.
		ServerPlayNetworking.registerGlobalReceiver(
			POSSESSION_PACKET_ID
		) { server, possessor, _, _, _ ->
			// The packet arrives on the network thread; the server thread handles it.
			server.execute {
				// The target comes from the UUID set by the use-entity handler; if it still equals
				// the possessor's own UUID, nothing was chosen and the packet is ignored.
				val targetUUID = ThanatosComponents.SOUL_STATE.get(possessor).inhabitedPlayerUUID
				if (targetUUID == possessor.method_5667()) return@execute // not a possession attempt
				val target = possessor.method_37908().method_18470(targetUUID)
				// Proceeds only if the target is found in the possessor's world, is corporeal and
				// Util.canPossess allows it; otherwise the stored UUID stays as it was.
				if (target != null && ThanatosComponents.SOUL_STATE.get(target).corporeal && Util.canPossess(possessor, target as class_3222)) {
					// Impersonate
					Impersonator.get(possessor).impersonate(
					IMPERSONATION_KEY,
					Impersonator.get(target).impersonatedProfile ?: target.method_7334(),)
					// Make sure impersonated profile is not their own
					if(Impersonator.get(possessor).impersonatedProfile == possessor.method_7334()) {
						Impersonator.get(possessor).stopImpersonation(IMPERSONATION_KEY)
					}
					// Synchronise logic
					ThanatosComponents.SOUL_STATE.get(possessor).inhabitedPlayerUUID = possessor.method_5667()
					PossessionTransferCallback.call(possessor, target)
					// The target goes incorporeal before health moves: the possessor receives the
					// target's current health and the target is set to zero, so the value moves
					// rather than being duplicated.
					ThanatosComponents.SOUL_STATE.get(target).setCorporeal(false, CorporealUpdateCallback.Reason.Possession(false))
					possessor.method_6033(target.method_6032())
					target.method_6033(0.0f)

					// The target's inhabitedPlayerUUID is set to the possessor, linking the
					// vacated body to whoever now holds it.
					ThanatosComponents.SOUL_STATE.get(possessor).setCorporeal(true, CorporealUpdateCallback.Reason.Possession(true))
					ThanatosComponents.SOUL_STATE.get(target).inhabitedPlayerUUID = possessor.method_5667()

					// The target stops its own impersonation, so the vacated player shows its own
					// profile again.
					Impersonator.get(target).stopImpersonation(IMPERSONATION_KEY)
				}
			}
		}

		// The client sends a single boolean; on the server thread it overwrites allowingPossession
		// with no further checks.
		ServerPlayNetworking.registerGlobalReceiver(
			ALLOW_POSSESSION_SYNC_PACKET_ID
		) { server, player, _, buf, _ ->
			val allowing = buf.readBoolean()
			// The boolean is read on the network thread before scheduling, because only the value,
			// not the buffer, is carried into the server-thread task.
			server.execute { ThanatosComponents.SOUL_STATE.get(player).allowingPossession = allowing }
		}

		// Each integration starts only when a mod with that id is loaded, and only after the core
		// registrations above.
		if (FabricLoader.getInstance().isModLoaded("trinkets"))
		{
			TrinketsCompat.init()
		}

		if (FabricLoader.getInstance().isModLoaded("travelersbackpack"))
		{
			TravelersBackpackCompat.init()
		}

		if (FabricLoader.getInstance().isModLoaded("voicechat"))
		{
			SimpleVoiceChatCompat.init()
		}

		LOGGER.info("Loaded Thanatos.")
	}
}
