// Stand-in for the Corona engine's runtime: it holds one Lua state.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

public class CoronaRuntime {
    private final LuaState luaState = new LuaState();

    public LuaState getLuaState() {
        return luaState;
    }
}
