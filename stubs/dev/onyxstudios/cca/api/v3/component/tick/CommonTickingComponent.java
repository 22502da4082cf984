// Stand-in for the Cardinal Components API: a component ticked with its provider, on the server and on the client.
package dev.onyxstudios.cca.api.v3.component.tick;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface CommonTickingComponent extends Component {
    void tick();
}
