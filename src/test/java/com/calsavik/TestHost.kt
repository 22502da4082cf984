package com.calsavik

import net.fabricmc.loader.api.FabricLoader

// Loads the mod once for all tests through the loader stand-in, as the example does.
object TestHost {
    init {
        // Runs once, on first access; load exists only to trigger it.
        FabricLoader.getInstance().launch("trinkets", "travelersbackpack", "voicechat")
    }

    fun load() = Unit
}
