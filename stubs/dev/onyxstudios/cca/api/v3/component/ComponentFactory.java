// Stand-in for the Cardinal Components API: makes a provider's component.
package dev.onyxstudios.cca.api.v3.component;

public interface ComponentFactory<T, C extends Component> {
    C createComponent(T provider);
}
