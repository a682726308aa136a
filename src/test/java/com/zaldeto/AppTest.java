package com.zaldeto;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A test through the started app, with what reaches JavaScript. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity activity;
    /**
     * Shared by callback and promise in call order, so a test compares one list.
     */
    protected final List<Object> results = new ArrayList<>();
    /**
     * A single argument is stored unwrapped; several stay as the Object array.
     */
    protected final Callback callback = args -> results.add(args.length == 1 ? args[0] : args);
    protected final Promise promise = new Promise() {
        public void resolve(Object value) {
            // Stored as text, "resolved null" for a null value.
            results.add("resolved " + value);
        }

        public void reject(String code, String message) {
            // Only the code is kept; the message is dropped.
            results.add("rejected " + code);
        }
    };

    @Before
    public void startApp() {
        activity = AppHost.start();
    }

    @After
    public void stopApp() {
        AppHost.stop();
    }
}
