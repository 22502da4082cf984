/*
 * Registers three key bindings, a post-processing shader and client handlers for a status packet
 * and for the start and end of each tick. The `inhabited` flag is shared state: the packet
 * receiver sets it, the start-of-tick handler clears it when either client field is null, and the
 * shader callback renders only while it is true. Start-of-tick spawns particles around qualifying
 * players; end-of-tick reads the key states, updates the local soul state and sends packets to the
 * server. The lateinit bindings are assigned in `onInitializeClient`, which must run before any
 * tick handler reads them.
 */
package com.calsavik.client

import com.calsavik.Thanatos
import com.calsavik.component.ThanatosComponents
import kotlin.math.pow
import kotlin.random.Random
import ladysnake.satin.api.event.ShaderEffectRenderCallback
import ladysnake.satin.api.managed.ShaderEffectManager
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.minecraft.class_2398
import net.minecraft.class_2540
import net.minecraft.class_304
import org.lwjgl.glfw.GLFW

object ThanatosClient : ClientModInitializer {
  private lateinit var respawnKeyBinding: class_304
  private lateinit var allowPossessionKeyBinding: class_304
  private lateinit var possessKeyBinding: class_304
  /**
   * Created when the object initializes, but drawn only from the render callback below.
   */
  private val inhabitedShader = ShaderEffectManager.getInstance().manage(Thanatos.Util.id("shaders/post/inhabited.json"))

  var inhabited = false

  override fun onInitializeClient() {
    this.respawnKeyBinding = KeyBindingHelper.registerKeyBinding(
      class_304(
        "key.thanatos.respawn",
        GLFW.GLFW_KEY_R,
        "category.thanatos"
      )
    )
    this.allowPossessionKeyBinding = KeyBindingHelper.registerKeyBinding(
      class_304(
        "key.thanatos.allow_possession",
        GLFW.GLFW_KEY_BACKSPACE,
        "category.thanatos"
      )
    )
    this.possessKeyBinding = KeyBindingHelper.registerKeyBinding(
      class_304(
        "key.thanatos.possess",
        GLFW.GLFW_KEY_ENTER,
        "category.thanatos"
      )
    )
    ShaderEffectRenderCallback.EVENT.register { tickDelta: Float ->
      if (this.inhabited) {
        this.inhabitedShader.render(tickDelta)
      }
    }

    ClientPlayNetworking.registerGlobalReceiver(Thanatos.INHABITED_STATUS_PACKET_ID) { _, _, buf, _ ->
      this.inhabited = buf.readBoolean()
    }

    // Clearing the flag here stops the shader from rendering once either client field is null.
    ClientTickEvents.START_CLIENT_TICK.register { client ->
      if (client.field_1687 == null || client.field_1724 == null) {
        this.inhabited = false
        return@register
      }

      // Viewers failing `canSeeGhosts` skip all particle work for this tick.
      if (!Thanatos.Util.canSeeGhosts(client.field_1724!!)) return@register

      for (player in client.field_1687!!.method_18456()) {
        // The client's own entry is skipped only when the
        // `field_1690.method_31044().method_31034()` check also holds.
        if (player.method_5667() == client.field_1724!!.method_5667() && client.field_1690.method_31044().method_31034()) continue
        // Only non-corporeal players whose `inhabitedPlayerUUID` equals their own id get
        // particles.
        if (ThanatosComponents.SOUL_STATE[player].corporeal || ThanatosComponents.SOUL_STATE[player].inhabitedPlayerUUID != player.method_5667()) continue

        // Ten points per player per tick are drawn from a cube of side twice
        // `GHOST_PARTICLE_RADIUS`; the sphere test keeps about pi/6 ≈ 52% of them, so about five
        // particles appear.
        repeat(10) {
          val point = Triple(Random.nextDouble(-Thanatos.Constants.GHOST_PARTICLE_RADIUS, Thanatos.Constants.GHOST_PARTICLE_RADIUS), Random.nextDouble(-Thanatos.Constants.GHOST_PARTICLE_RADIUS, Thanatos.Constants.GHOST_PARTICLE_RADIUS), Random.nextDouble(-Thanatos.Constants.GHOST_PARTICLE_RADIUS, Thanatos.Constants.GHOST_PARTICLE_RADIUS))

          // only points inside the sphere of radius 0.2 spawn a particle
          if (point.first.pow(2) + point.second.pow(2) + point.third.pow(2) <= Thanatos.Constants.GHOST_PARTICLE_RADIUS.pow(2)) {
            // Offsets are added to the player's coordinates, with 0.3 more on the second axis, and
            // each particle has zero velocity.
            client.field_1687!!.method_8406(
              class_2398.field_22246,
              player.method_23317() + point.first,
              player.method_23318() + 0.3 + point.second,
              player.method_23321() + point.third,
              0.0,
              0.0,
              0.0
            )
          }
        }
      }
    }

    ClientTickEvents.END_CLIENT_TICK.register { client ->
      if (client.field_1724 == null || client.field_1687 == null) return@register

      // Acts only while the key reads as held, the soul is not corporeal and `canRespawn` passes.
      if (respawnKeyBinding.method_1434()) if (!ThanatosComponents.SOUL_STATE[client.field_1724!!].corporeal && Thanatos.Util.canRespawn(client.field_1724!!)) {
        client.field_1724!!.method_7331()
      }

      // Reassigned every tick, so releasing the key resets this to false.
      ThanatosComponents.SOUL_STATE[client.field_1724!!].allowingPossession = allowPossessionKeyBinding.method_1434()

      // The current key state is sent on every tick, even when it has not changed.
      PacketByteBufs.create().let { buf ->
        ClientPlayNetworking.send(
          Thanatos.ALLOW_POSSESSION_SYNC_PACKET_ID,
          class_2540(buf.writeBoolean(allowPossessionKeyBinding.method_1434()))
        )
      }

      // The loop repeats while `method_1436` returns true, sending one empty packet per pass only
      // when `inhabitedPlayerUUID` differs from the player's own id.
      while (possessKeyBinding.method_1436()) if (ThanatosComponents.SOUL_STATE[client.field_1724!!].inhabitedPlayerUUID != client.field_1724!!.method_5667()) {
        ClientPlayNetworking.send(Thanatos.POSSESSION_PACKET_ID, PacketByteBufs.empty())
      }
    }
  }
}
