// Stand-in for the Corona engine's environment: it keeps the runtime listeners added to it.
package com.ansca.corona;

import java.util.ArrayList;
import java.util.List;

public final class CoronaEnvironment {
    public static final List<CoronaRuntimeListener> listeners = new ArrayList<>();

    public static void addRuntimeListener(CoronaRuntimeListener listener) {
        listeners.add(listener);
    }
}
