package com.github.tvbox.osc;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's main: boots the app under Robolectric (RunApp) outside surefire.
 */
public final class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RunApp.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        // The exit code is 0 only when every test passed; System.exit also ends the JVM while
        // server threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
