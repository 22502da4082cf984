package com.calsavik.example

import net.fabricmc.loader.api.FabricLoader

fun main() {
    FabricLoader.getInstance().launch("trinkets", "travelersbackpack", "voicechat")
}
