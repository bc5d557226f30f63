package com.cydenia.doctorkids;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.multidex.MultiDexApplication;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaApplication extends MultiDexApplication{

    private static final String TAG = "CAP";
    /**
     * While false, print_debug prints nothing; when true, lines go to stdout prefixed "CAP: ".
     */
    boolean debug_mode = false;

    private void print_debug (String _to_print) {

        if (!debug_mode)
            return;

        System.out.println(TAG + ": " + _to_print);

    }


    @Override
    public void onCreate() {
        print_debug ("CoronaApplication onCreate");
        super.onCreate();
        // Added in Application.onCreate, which runs before any activity exists.
        CoronaEnvironment.addRuntimeListener(new CoronaRuntimeEventHandler());
        applyAdMobAPI35WorkaroundIfNeeded();
    }


    /**
     * Each call registers another callback set, so call it once, as onCreate does.
     */
    public void applyAdMobAPI35WorkaroundIfNeeded() {
        // We only need to apply this workaround for Android 15 (API 35) or newer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }

        // Register a callback to apply this workaround to all activities.
        registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityStarted(Activity activity) {
                        // Applied on every start and resume, so bars shown again in the meantime
                        // are re-hidden.
                        applyAPI35WorkaroundToActivity(activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        applyAPI35WorkaroundToActivity(activity);
                    }

                    // Callbacks below are required by the interface and do nothing.
                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {}

                    @Override
                    public void onActivityPaused(Activity activity) {}

                    @Override
                    public void onActivityStopped(Activity activity) {}

                    @Override
                    public void onActivitySaveInstanceState(
                            Activity activity, Bundle bundle) {}

                    @Override
                    public void onActivityDestroyed(Activity activity) {}
                });
    }


    private static void applyAPI35WorkaroundToActivity(Activity activity) {
        // Repeated so this method can be called on its own: it never reaches getInsetsController
        // on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }

        // Retrieve the activity's current system UI insets controller.
        WindowInsetsController insetsController = activity.getWindow().getInsetsController();
        // With no controller the activity is left as is; a later start or resume tries again.
        if (insetsController == null) {
            return;
        }

        // Pre-emptively hide all system bars.
        insetsController.hide(WindowInsets.Type.systemBars());
    }



    /**
     * Non-static inner class so the handlers can call the enclosing print_debug.
     */
    private class CoronaRuntimeEventHandler implements CoronaRuntimeListener{

        @Override
        public void onLoaded(CoronaRuntime runtime) {
            print_debug ("CoronaApplication onLoaded");
            LuaState L = runtime.getLuaState();
            // Register a new Lua library.
            // The name is the parameter passed into the Lua function require(), here "cydeniaLib",
            // which is why you can call require("cydeniaLib") inside Lua scripts.
            L.register("cydeniaLib", new NamedJavaFunction[] {
                // You can add additional NamedJavaFunction elements here.
            });

            // Registering leaves the library on the stack; remove it again.
            L.pop(1);

        }

        @Override
        public void onStarted(CoronaRuntime runtime) {
            print_debug ("CoronaApplication onStarted");
        }

        @Override
        public void onSuspended(CoronaRuntime runtime) {
            print_debug ("CoronaApplication onSuspended");
        }

        @Override
        public void onResumed(CoronaRuntime runtime) {
            print_debug ("CoronaApplication onResumed");
        }

        @Override
        public void onExiting(CoronaRuntime runtime) {
            print_debug ("CoronaApplication onExiting");
        }
    }

}
