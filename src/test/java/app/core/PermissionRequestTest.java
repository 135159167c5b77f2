/*
 * Checks that PermissionRequestManager's builder runs a callable on a worker thread and delivers
 * either its value or its thrown exception to callbacks on the main looper.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.galvatix.sandbox.home.act.MainActTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    @Test
    public void deliversResultAndErrorOnTheMainThread() throws Exception {
        List<Object> seen = new ArrayList<>();
        // A one-element array lets the lambda record the thread it ran on.
        Thread[] worker = new Thread[1];
        PermissionRequestManager.newBuilder().call(() -> {
            worker[0] = Thread.currentThread();
            return "done";
        }).onResult(value -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            seen.add(value);
        }).onError(error -> seen.add("unexpected"));
        RuntimeException failure = new RuntimeException("failed");
        PermissionRequestManager.newBuilder().call(() -> {
            throw failure;
        }).onResult(value -> seen.add("unexpected")).onComplete((task, result, error) -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            assertNull(result);
            seen.add(error);
        });
        // The list comparison below is ordered, so it also requires the first request's value to
        // arrive before the second request's error.
        MainActTest.waitFor(() -> seen.size() == 2);
        assertEquals(List.of("done", failure), seen);
        // The callable must have run on a thread other than the test's own.
        assertSame(false, worker[0] == Thread.currentThread());
    }
}
