package com.bravavan.lwmorelink.common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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

    /** Starts Home on the Me tab, as a user opens it, and lets its requests answer. */
    public static HomeActivity meTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_me);
        settle(1000);
        return home;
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
        // ButterKnife turns clicks back on by a task on the main looper, which the last test may have ended before;
        // the screens that the last test left open stay on the old event bus
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }

    /** The shown TextView under the view with exactly that text, or null. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the text into the screen's input of that id. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the screen's submit button and waits for the toast; the button's error state then passes. */
    public static void submitAndWaitFor(Activity screen, String toast) {
        screen.findViewById(R.id.btn_register_commit).performClick();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // the button shows its error state for a second, then takes taps again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps what the screen shows with exactly this text, once it shows: the view, or the nearest parent that takes taps. */
    public static void click(Activity activity, String text) {
        View[] shown = new View[1];
        try {
            await(() -> {
                Deque<View> views = new ArrayDeque<>();
                views.add(activity.getWindow().getDecorView());
                while (shown[0] == null && !views.isEmpty()) {
                    View view = views.poll();
                    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                            && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                        shown[0] = view;
                    }
                    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                        views.add(((ViewGroup) view).getChildAt(i));
                    }
                }
                return shown[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("the screen shows no " + text);
        }
        View view = shown[0];
        while (!view.hasOnClickListeners()) {
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError(text + " takes no tap");
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Registers a new account at the server (password 123456) and logs it in: a test's own orders, addresses, commissions. */
    public static LoginInfoEntry register(String phone) {
        String host = System.getProperty("lwmorelink.server");
        try {
            ((HttpURLConnection) new URL(host + HttpContact.register_send_code + "?mobile=" + phone).openConnection()).getResponseCode();
            ((HttpURLConnection) new URL(host + HttpContact.register + "?username=" + phone + "&password=123456&code="
                    + server().smsCode(phone)).openConnection()).getResponseCode();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return login(phone, "123456");
    }

    /** A test in another graphics mode runs in its own sandbox with its own server: the app's server setting names this one's. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        System.setProperty("lwmorelink.server", "http://127.0.0.1:" + server().port() + "/");
    }
}
