/*
 * Drives a real start of the app without a device. start points external storage at the requested
 * folder. startLauncher then creates the launcher the way the system would and answers its
 * permission request. Finally the content view tree is walked, printing one line per visible view.
 * startLauncher is public so tests can begin from the same state.
 */
package com.pribelio.juangker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The README's start: runs the app in Robolectric as a user starts it. The application comes
 * from the manifest, the launcher screen from its intent filter, and storage permission is
 * granted at the screen's request. The external storage is the folder named by -Dstorage
 * (Robolectric's own empty one without it). Prints every view that the screen shows.
 * Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Set on the command line, e.g. -Dstorage=samples; a relative path resolves against the
        // working directory.
        String storage = System.getProperty("storage");
        if (storage != null) {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(storage).toAbsolutePath());
        }
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = startLauncher(app);
        System.out.println(app.getClass().getName() + " started " + activity.getClass().getName());
        print(activity.findViewById(android.R.id.content), "");
    }

    /**
     * Starts the launcher activity and grants the storage permissions it asks for, as a user does.
     */
    public static Activity startLauncher(Application app) throws Exception {
        // Read from the manifest, so the launcher class is never named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume, so the permission request has been made before this
        // returns.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // The permission prompt, answered as a user grants it.
        shadowOf(activity).getNextStartedActivity();
        // Assumed non-null: the launcher must have asked for permissions during setup.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The callback is invoked directly with one granted result per requested permission; for
        // the picker this triggers the album load.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Runs posted main-thread work, such as RecyclerView layout, so the returned screen is
        // fully laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A ViewGroup with any background is reported as highlighted; views of other kinds never
        // are.
        String highlight = view instanceof ViewGroup && view.getBackground() != null ? " (highlighted)" : "";
        // Example: a visible TextView with id title showing Alps, two levels down, prints four
        // spaces then TextView title "Alps".
        System.out.println(indent + view.getClass().getSimpleName() + name + text + highlight);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
