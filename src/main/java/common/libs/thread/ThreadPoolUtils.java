package common.libs.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread. One background thread takes the tasks in the order given.
 */
public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor();

    public static void schedule(Runnable runnable) {
        POOL.execute(runnable);
    }
}
