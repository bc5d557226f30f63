/*
 * Runs the launcher activity under Robolectric and checks what the application does through
 * runtime listeners: the Lua library it registers, the traces debug_mode prints and the system
 * bars it hides. The stub activity only passes its lifecycle to the static
 * CoronaEnvironment.listeners, so every checked effect must come from a listener added there.
 */
package com.cydenia.doctorkids;

import static android.view.WindowInsets.Type.navigationBars;
import static android.view.WindowInsets.Type.statusBars;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import com.ansca.corona.*;
import com.naef.jnlua.LuaState;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CoronaApplicationTest {

    @After
    public void forgetListeners() {
        // The list is static and outlives each test's application, so without clearing it,
        // listeners from earlier tests would also get later events.
        CoronaEnvironment.listeners.clear();
    }

    @Test
    public void startRegistersLuaLibraryOnTheLauncherActivitysRuntime() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CoronaApplication);
        assertEquals(CoronaActivity.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());

        LuaState L = Robolectric.setupActivity(CoronaActivity.class).getRuntime().getLuaState();
        assertNotNull(L.getLibrary("cydeniaLib"));
        // The stub's register leaves the module table on the stack, so a top of 0 shows the
        // registering code popped it.
        assertEquals(0, L.getTop());
    }

    private static String printedThroughLifecycle() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Robolectric.buildActivity(CoronaActivity.class).setup().pause().resume().destroy();
        } finally {
            System.setOut(stdout);
        }
        return printed.toString();
    }

    @Test
    public void debugModeTracesEachRuntimeEventAndIsOffByDefault() {
        assertFalse(printedThroughLifecycle().contains("CAP:"));
        ((CoronaApplication) RuntimeEnvironment.getApplication()).debug_mode = true;
        // Five events result: setup gives onLoaded and onStarted, the first resume tells nothing,
        // then pause, resume and destroy follow. A trace line "CAP: CoronaApplication onLoaded"
        // becomes "|onLoaded".
        assertEquals("|onLoaded|onStarted|onSuspended|onResumed|onExiting",
                printedThroughLifecycle().replace("\n", "").replace("CAP: CoronaApplication ", "|"));
    }

    private static boolean visible(Activity activity, int types) {
        // Runs work posted to the main thread first, so inset changes are applied before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView().getRootWindowInsets().isVisible(types);
    }

    private static boolean anyBarVisible(Activity activity) {
        // Each type is checked alone because isVisible on a combined mask is true only when all of
        // them show, which would miss a single visible bar.
        return visible(activity, statusBars()) || visible(activity, navigationBars());
    }

    @Test
    public void systemBarsAreHiddenOnEachStartAndResumeFromApi35() {
        var controller = Robolectric.buildActivity(CoronaActivity.class).setup();
        Activity activity = controller.get();
        assertFalse(anyBarVisible(activity));
        // Showing the bars first proves that resume hides them again, not only start.
        activity.getWindow().getInsetsController().show(statusBars() | navigationBars());
        controller.pause().resume();
        assertFalse(anyBarVisible(activity));
    }

    @Test
    @Config(sdk = 34)
    public void systemBarsStayBelowApi35() {
        assertTrue(visible(Robolectric.setupActivity(CoronaActivity.class), statusBars() | navigationBars()));
    }
}
