// Stand-in for the Cardinal Components API: the cardinal-components entrypoint registers entity component factories.
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
