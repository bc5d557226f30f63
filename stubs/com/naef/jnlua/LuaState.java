// Stand-in for JNLua's Lua state, part of the engine: a value stack and the libraries registered by name.
package com.naef.jnlua;

import java.util.*;

public class LuaState {
    private final Deque<Object> stack = new ArrayDeque<>();
    private final Map<String, Object> libraries = new HashMap<>();

    public void register(String moduleName, NamedJavaFunction[] functions) {
        Map<String, NamedJavaFunction> table = new HashMap<>();
        for (NamedJavaFunction function : functions) {
            table.put(function.getName(), function);
        }
        libraries.put(moduleName, table);
        stack.push(table);
    }

    public void pop(int count) {
        if (count > stack.size()) {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < count; i++) {
            stack.pop();
        }
    }

    public int getTop() {
        return stack.size();
    }

    public Object getLibrary(String moduleName) {
        return libraries.get(moduleName);
    }
}
