package com.belraria.datadecriaodaconta;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import appcriacao.AppServer;

/** Starts the server stand-in and MainActivity under Robolectric, for the start and the tests. */
final class App {
    static AppServer server;

    /** Starts the server stand-in and points the app's server setting at it. */
    static AppServer serve() throws IOException {
        server = new AppServer();
        MainActivity.serverUrl = server.url();
        // serverInfo is static, so it is cleared for each test, or an earlier test's value would
        // carry over.
        MainActivity.serverInfo = "";
        return server;
    }

    static MainActivity launch() {
        // setup() runs create, start and resume, so the start-up request is already sent on
        // return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until done holds: Volley answers on it from its own threads. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds of 20 ms, about 10 s, and then the assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Launches MainActivity and lets start-up run: the app info comes, then the 3 s delay. */
    static MainActivity start() throws InterruptedException {
        MainActivity activity = launch();
        idleUntil(() -> activity.loadingBar.getVisibility() == View.GONE);
        // Advances the main looper's clock past the delay instead of sleeping through it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return activity;
    }
}
