// Stand-in for JNLua's named Java function, part of the engine's Lua state.
package com.naef.jnlua;

public interface NamedJavaFunction {
    String getName();
}
