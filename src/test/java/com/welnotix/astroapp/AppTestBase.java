package com.welnotix.astroapp;

import android.os.Looper;

import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.retrofit.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points ApiClient at a MockWebServer that answers by path, and runs RxJava's io work at once so
 * that a request has been answered when the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MockWebServer server;
    /** Reply body by request path (without the leading slash); unknown paths get code 404. */
    protected final Map<String, String> replies = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().substring(1);
                return new MockResponse().setBody(replies.getOrDefault(path, "{\"code\":404,\"message\":\"Not found\"}"));
            }
        });
        server.start();
        ApiClient.BASE_URL = server.url("/").toString();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void stopServer() throws Exception {
        RxJavaHooks.reset();
        server.shutdown();
    }

    protected SharedPreference prefs() {
        return new SharedPreference(RuntimeEnvironment.getApplication());
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work on other threads (Retrofit's enqueue) by idling the main looper until done. */
    protected void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** The next request the app sent to the given path, skipping others. */
    protected RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("no request to " + path, request);
        } while (!request.getPath().equals("/" + path));
        return request;
    }
}
