// Stand-in for Fabric API's data generation: the generator a mod's entrypoint fills with providers; the run writes their files.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2405;
import net.minecraft.class_7225;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final List<class_2405> providers = new ArrayList<>();

    private FabricDataGenerator(FabricDataOutput output) { this.output = output; }

    public Pack createPack() { return new Pack(); }

    // Host: the data generator run; each fabric-datagen entrypoint fills its generator, whose
    // providers then write into the folder.
    public static void run(Path folder) throws IOException {
        for (FabricLoader.Entrypoint entrypoint : FabricLoader.getInstance().getEntrypointContainers("fabric-datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(folder, entrypoint.modId()));
            ((DataGeneratorEntrypoint) entrypoint.instance()).onInitializeDataGenerator(generator);
            for (class_2405 provider : generator.providers) provider.run();
        }
    }

    public final class Pack {
        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, CompletableFuture.completedFuture(new class_7225.class_7874() {}));
            providers.add(provider);
            return provider;
        }

        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
