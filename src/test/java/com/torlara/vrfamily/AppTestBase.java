package com.torlara.vrfamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.StubServer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import com.torlara.vrfamily.activity.LoginActivity;
import com.torlara.vrfamily.http.VRService;
import com.torlara.vrfamily.model.LoginInfo;
import com.xcheng.retrofit.Call2;
import com.xcheng.retrofit.Callback2;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh back-end stand-in, reached through the JVM's proxy settings, so the
 * app's fixed addresses stay as written.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Glide keeps one instance and disk cache per process; each test has its own application.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        // Glide's static disk-cache wrapper still points at the previous application's cache, so
        // it is cleared and the next use builds a new one.
        Field diskCache = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        diskCache.setAccessible(true);
        diskCache.set(null, null);
        // Port 0 lets the stub pick a free port. The data directory can be overridden with the
        // stub.data system property.
        server = new StubServer(new File(System.getProperty("stub.data", "stubs/server")), 0);
        proxyTo(server.port());
        LoginInfo.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * These are JVM-wide properties; they stay set across tests until the next call overwrites
     * them.
     */
    protected static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Nothing listens once the socket closes, so connections to this port are refused. Another
     * process could still take the port in between.
     */
    protected static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper, letting 16 ms pass (a frame: layouts and animations go on). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Idles the main looper until the condition holds, for up to ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // That is 500 rounds of a 16 ms looper frame plus 20 ms of real sleep. The sleep gives
        // network threads real time to answer while the looper clock is simulated.
        for (int i = 0; i < 500; i++) {
            idle();
            // The check runs only after idling, so a condition that is already true still costs
            // one frame.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Only the latest toast is compared, and one left from earlier in the test also matches. Reset
     * ShadowToast first when the same text can reappear.
     */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews (buttons and fields too) under the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are invisible or gone are skipped along with their children. Texts are
        // collected depth-first, in child order.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown TextView with the text, or null. */
    protected static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        // Returns the first match in depth-first order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Starts the activity that the given one asked for, as Android would. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // Throws NullPointerException if nothing was started, and fails if another activity was
        // started.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The intent is passed on so its extras reach the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in with the stand-in's account on a login screen. */
    protected static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.etLoginName, account);
        type(login, R.id.etPassword, password);
        // click idles only one frame, so callers must wait for the login's result.
        click(login.findViewById(R.id.ev_id_submit));
    }

    /** Stores a login as the login screen does, so the app starts logged in. */
    protected void storeLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "zhangsan", "123456");
        // The login screen finishing is the sign of a stored login. Otherwise waitFor fails.
        waitFor(login::isFinishing);
    }

    /** Records what reaches a callback, in order. */
    protected static class Recorder<T> extends Callback2<T> {
        final List<String> events = new ArrayList<>();

        @Override
        public void onSuccess(Call2<T> call2, T response) {
            events.add("success");
        }

        @Override
        public void onError(Call2<T> call2, HttpError error) {
            events.add("error " + error.msg);
        }

        @Override
        public void onCancel(Call2<T> call2) {
            events.add("cancel");
        }

        @Override
        public void onFinish(Call2<T> call2) {
            events.add("finish");
        }
    }

    protected static VRService service() {
        return RetrofitManager.instance().create(VRService.class);
    }

    /**
     * The call is tagged "test". Returns once "finish" is recorded, which comes after success,
     * error or cancel.
     */
    protected static <T> Recorder<T> await(Call2<T> call) {
        Recorder<T> recorder = new Recorder<>();
        call.enqueue("test", recorder);
        waitFor(() -> recorder.events.contains("finish"));
        return recorder;
    }
}
