package com.bravavan.lwmorelink.common.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in tests: starts the replacement server in this JVM and points the app's server
 * setting at it before the app's own Application sets itself up.
 */
public class TestAppApplication extends AppApplication {

    private static BackendServer sServer;

    public static synchronized BackendServer server() {
        if (sServer == null) {
            sServer = BackendServer.start(0);
            System.setProperty("lwmorelink.server", "http://127.0.0.1:" + sServer.port() + "/");
        }
        return sServer;
    }

    /** Runs the main looper until the condition holds: replies arrive from OkHttp's threads. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, so that the replies of a screen's requests arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    /** The class name of the screen that the activity started last, or null. */
    public static String nextScreen(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Starts the screen that the activity started last, with its intent, as Android would; it must be of the type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but started " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        settle(300);
        return activity;
    }

    /** Logs in by password at the server and stores the login as the login screen does. */
    public static LoginInfoEntry login(String phone, String password) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("lwmorelink.server")
                    + HttpContact.pass_login + "?username=" + phone + "&password=" + password).openConnection();
            connection.setRequestMethod("POST");
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                LoginInfoEntry login = new Gson().fromJson(JsonParser.parseReader(reader).getAsJsonObject().get("data"),
                        LoginInfoEntry.class);
                HawkUtil.getInstance().saveData(HawkUtil.LOGIN_INFO, login);
                HawkUtil.getInstance().saveData(HawkUtil.USER_INFO, login);
                return login;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void onCreate() {
        server();
        super.onCreate();
    }

    /** Registers a new account at the server with the SMS code it sends, as the register screen does, and logs it in. */
    public static LoginInfoEntry newUser(String phone) {
        String[] calls = {HttpContact.register_send_code + "/" + phone, HttpContact.register + "?username=" + phone + "&password=123456&code="};
        try {
            for (String call : calls) {
                HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("lwmorelink.server") + call
                        + (call == calls[1] ? server().smsCode(phone) : "")).openConnection();
                connection.setRequestMethod("POST");
                connection.getInputStream().close();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return login(phone, "123456");
    }
}
