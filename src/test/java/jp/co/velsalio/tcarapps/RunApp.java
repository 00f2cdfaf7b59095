/*
 * Runs the AppLauncher test class through JUnit from a plain main method, outside the usual suite.
 * An optional first argument is made absolute and set as the "screenshots" system property.
 * Failure traces go to standard error, and the process exits with 0 on success and 1 otherwise.
 */
package jp.co.velsalio.tcarapps;

import java.io.File;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app outside the test suite: runs AppLauncher under Robolectric and exits with its status. */
public final class RunApp {
    private RunApp() {
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("screenshots", new File(args[0]).getAbsolutePath());
        }
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "app ran; screenshots in " + System.getProperty("screenshots", "target/screenshots") : "app FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
