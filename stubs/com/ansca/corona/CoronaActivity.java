// Stand-in for the Corona engine's launcher activity: it makes the runtime and tells the listeners of its events.
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;
import java.util.function.BiConsumer;

public class CoronaActivity extends Activity {
    private final CoronaRuntime runtime = new CoronaRuntime();
    private boolean paused;

    public CoronaRuntime getRuntime() {
        return runtime;
    }

    private void tell(BiConsumer<CoronaRuntimeListener, CoronaRuntime> event) {
        CoronaEnvironment.listeners.forEach(listener -> event.accept(listener, runtime));
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        tell(CoronaRuntimeListener::onLoaded);
        // No main.lua runs in this stub, so onStarted follows onLoaded directly, unlike Corona,
        // which runs main.lua between the two.
        tell(CoronaRuntimeListener::onStarted);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        tell(CoronaRuntimeListener::onSuspended);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            tell(CoronaRuntimeListener::onResumed);
        }
    }

    @Override
    protected void onDestroy() {
        tell(CoronaRuntimeListener::onExiting);
        super.onDestroy();
    }
}
