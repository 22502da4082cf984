// Stand-in for the Cardinal Components API: a component provider, type only.
package dev.onyxstudios.cca.api.v3.component;

public interface ComponentAccess {
}
