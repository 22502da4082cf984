// Stand-in for Fabric API's data generation: writes each block's loot table.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public abstract class FabricBlockLootTableProvider implements class_2405 {
    private final FabricDataOutput output;
    private final List<class_2960> drops = new ArrayList<>();

    protected FabricBlockLootTableProvider(FabricDataOutput output) { this.output = output; }

    public abstract void method_10379();

    // The block drops itself.
    public void method_46025(class_2248 block) { drops.add(class_7923.field_41175.method_10221(block)); }

    @Override
    public void run() throws IOException {
        method_10379();
        // Each table is one roll of the block's item with no conditions, while the game's
        // self-drop table also has a survives_explosion condition.
        for (class_2960 id : drops)
            output.write("data/" + id.method_12836() + "/loot_tables/blocks/" + id.method_12832() + ".json", JsonParser.parseString(
                "{\"type\": \"minecraft:block\", \"pools\": [{\"rolls\": 1, \"entries\": [{\"type\": \"minecraft:item\", \"name\": \"" + id + "\"}]}]}"));
    }
}
