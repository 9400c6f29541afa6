package com.briretor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.briretor.ui.LoginActivity;
import com.briretor.util.TinyDB;
import com.github.johnpersano.supertoasts.SuperToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stub.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the server stand-in, started once per test JVM before the app's
 * Constants load, and reloaded from its data file before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final File SERVER_LOG = new File("target/stub-server.log");
    protected static final StubServer server;

    static {
        try {
            server = new StubServer(new File("stubs/server"), 0, SERVER_LOG);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("briretor.host", "127.0.0.1:" + server.getPort());
        // The device trusts the stand-in's certificate, as it would the real server's.
        System.setProperty("javax.net.ssl.trustStore", server.getKeyStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", StubServer.STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        SuperToast.cancelAllSuperToasts();
    }

    /**
     * Runs what the test left posted, such as ButterKnife re-enabling clicks after the last one.
     */
    @After
    public void runPending() {
        idle();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static TinyDB tinyDB() {
        return new TinyDB(app());
    }

    /**
     * Starts an activity as Android does: one that finishes in onCreate goes no further.
     */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Robolectric records started activities app-wide: forget those of earlier screens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        idle();
        return controller.get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    /**
     * Launches the activity that the given one started last, with its intent.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return launch(expected, next);
    }

    protected static String nextScreen(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replace(".ui.", "");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets a frame pass, so that views lay out again and report changed selections.
     */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Runs the main looper until the condition holds: requests answer on their own threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /**
     * Waits until the progress dialog that a request showed closes.
     */
    protected static void waitForRequest() {
        final Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> dialog == null || !dialog.isShowing());
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks a view; SuperToasts still on screen are cleared first, as they queue one at a time.
     */
    protected static void click(Activity activity, int id) {
        SuperToast.cancelAllSuperToasts();
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Whether the field hides what is typed, as a password field does.
     */
    protected static boolean hidesText(View field) {
        return ((EditText) field).getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    protected static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The texts of the SuperToasts on screen now.
     */
    protected static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        WindowManager manager = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_TOAST) {
                collectTexts(view, texts);
            }
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static String serverLog() throws Exception {
        return new String(Files.readAllBytes(SERVER_LOG.toPath()), "UTF-8");
    }

    /**
     * Logs in through the login screen and returns it.
     */
    protected static LoginActivity logIn(String email, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etUserNameLogin, email);
        type(login, R.id.etPasswordLogin, password);
        click(login, R.id.btnLogin);
        waitForRequest();
        return login;
    }

    /**
     * Logs in with the terms already accepted, so that the login leads home.
     */
    protected static LoginActivity signIn(String email, String password) {
        tinyDB().putBoolean("terms_visited", true);
        return logIn(email, password);
    }
}
