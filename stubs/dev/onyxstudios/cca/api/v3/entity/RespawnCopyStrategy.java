// Stand-in for the Cardinal Components API: how a component is copied through respawn, which the host does not play here.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface RespawnCopyStrategy<C extends Component> {
    RespawnCopyStrategy<Component> ALWAYS_COPY = new RespawnCopyStrategy<>() {};
}
