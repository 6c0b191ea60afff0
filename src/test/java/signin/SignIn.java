package signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.application.App;
import com.oblalin.aurora.splash.SplashActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.Stream;

import orgserver.OrgServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Signs in through the program's own screens, from its launcher, against the org server's stand-in
 * ({@link OrgServer}) answering from a reply folder. After each test call {@link #cleanup()} (an
 * {@code @After}): it stops the stand-in and clears the server setting; Robolectric gives each test a
 * fresh application and fresh stored preferences.
 */
public final class SignIn {
    /** The redirect's authorization code, which the stand-in's token reply answers. */
    public static final String CODE = "signin-code";
    private static OrgServer server;
    /** The app keeps the clients it built (and their address) for the whole test run: one port serves all. */
    private static int port;
    /** Exceptions left uncaught on the app's threads (a device would end the app); {@link #cleanup()} fails the test with them. */
    private static final java.util.List<AssertionError> UNCAUGHT = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    private SignIn() {
    }

    /** A fresh temporary copy of the sign-in and home replies of the variant (stubs/replies/variant<N>). */
    public static File replies(int variant) throws IOException {
        Path from = Paths.get("stubs/replies/variant" + variant);
        Path to = Files.createTempDirectory("replies");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(copy);
                else Files.copy(file, copy);
            }
        }
        return to.toFile();
    }

    /** Signs in as user@company.example; see {@link #home(int, File, String)}. */
    public static Activity home(int variant, File replies) throws IOException {
        return home(variant, replies, "user@company.example");
    }

    /**
     * Starts the program at SplashActivity with the stand-in on {@code replies}, signs in with
     * {@code email} and returns the home activity the sign-in opens, once it is resumed and done with
     * its sign-in requests (see {@link #settle(Activity)}).
     */
    public static Activity home(int variant, File replies, String email) throws IOException {
        ActivityController<? extends Activity> login = loginScreen(variant, replies, email);
        next(login.get(), i -> Intent.ACTION_VIEW.equals(i.getAction()));
        login.newIntent(redirect(variant));
        String home = "com.oblalin.aurora." + (variant == 1 ? "sfcore" : "zeus") + ".navigation_drawer.A_Home.Home_BaseActivity";
        return settle(start(next(login.get(), i -> i.getComponent() != null && home.equals(i.getComponent().getClassName()))));
    }

    /** The screens {@link #next(Activity, java.util.function.Predicate)} passed over, oldest first (a screen the sign-in opens early). */
    public static final java.util.List<Intent> PASSED_OVER = new java.util.ArrayList<>();

    /**
     * The next screen started that {@code wanted} accepts, passing over the others: the program's
     * screens are all started in one record (the application's), where a screen opened before the
     * sign-in (a link's or a share's launcher) may still leave an intent.
     */
    public static Intent next(Activity activity, java.util.function.Predicate<Intent> wanted) {
        java.util.List<Intent> passed = PASSED_OVER;
        try {
            return await(() -> {
                Intent i = shadowOf(activity).getNextStartedActivity();
                if (i != null && !wanted.test(i)) passed.add(i);
                return i != null && wanted.test(i) ? i : null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("started " + passed + " but not the screen looked for; " + e.getMessage(), e);
        }
    }

    /**
     * Runs the main looper until {@code activity} is resumed and the app is quiet: for a second the
     * stand-in got no new request, while the main looper ran what the answers posted.
     */
    public static Activity settle(Activity activity) {
        long[] last = {-1, 0};
        await(() -> {
            long sent = server.requests().size(), now = System.currentTimeMillis();
            if (sent != last[0]) {
                last[0] = sent;
                last[1] = now;
                return null;
            }
            return now - last[1] >= 1000 && ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle().getCurrentState()
                    == androidx.lifecycle.Lifecycle.State.RESUMED ? activity : null;
        });
        return activity;
    }

    /**
     * The start up to the login screen: the stand-in, the launcher, the tutorial it opens on a fresh
     * install, and the login screen, given
     * {@code email} as the email step hands it on (its login bundle), or none when null.
     */
    public static ActivityController<? extends Activity> loginScreen(int variant, File replies, String email) throws IOException {
        startServer(replies);
        App.setAppType(variant);
        Intent login = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        if (login.getComponent().getClassName().equals(com.oblalin.aurora.OnboradingActivity.class.getName())) {
            // a fresh install's tutorial: "Get started", then the email step on to the login screen
            Activity tutorial = start(login);
            tutorial.findViewById(com.simpplr.cb.arcfield.R.id.btnGetStarted).performClick();
            login = next(start(next(tutorial)));
            login.removeExtra("login_bundle");
        }
        if (email != null) {
            Bundle bundle = new Bundle();
            bundle.putString("param5", email);
            login.putExtra("login_bundle", bundle);
        }
        return controller(login).setup();
    }

    /**
     * Starts the stand-in on {@code replies} and points the app's server setting at it. A test that
     * starts the program before signing in (a link or a share opened first) calls this first: the app
     * keeps some addresses from its start. The sign-in then replaces the stand-in, on the same address.
     */
    public static OrgServer startServer(File replies) throws IOException {
        if (server != null) server.shutdown();
        // Robolectric runs no content providers: the manifest's startup provider starts here, as on a
        // device, and with it the process lifecycle (the app's foreground state, which polling reads).
        else {
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
            endedAppsLeaveTheProcess();
        }
        // Before Crashlytics starts: its handler hands on to this one, which records what a device would end the app on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> UNCAUGHT.add(new AssertionError("uncaught on " + thread.getName(), e)));
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // The device is online: its active network reaches the internet (Robolectric's has no capabilities).
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        if (port == 0) {
            // a port given from the start, so that the next tests' servers may take it again at once
            try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
                port = free.getLocalPort();
            }
        }
        server = OrgServer.start(replies, port);
        System.setProperty("aurora.server", server.url());
        return server;
    }

    /**
     * Robolectric keeps the process lifecycle for the whole JVM while each test has an application of
     * its own: the earlier tests' applications' process listeners go, as they go with their process on
     * a device (else each posts every move to the background and back once more).
     */
    private static void endedAppsLeaveTheProcess() {
        androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        java.util.List<androidx.lifecycle.LifecycleObserver> ended = new java.util.ArrayList<>();
        try {
            java.lang.reflect.Field observers = androidx.lifecycle.LifecycleRegistry.class.getDeclaredField("observerMap");
            observers.setAccessible(true);
            for (java.util.Map.Entry<?, ?> observer : (Iterable<java.util.Map.Entry<?, ?>>) observers.get(process)) {
                if (observer.getKey() instanceof com.oblalin.aurora.commons.application.simpplr$AppLifecycleListener
                        && ((com.oblalin.aurora.commons.application.simpplr$AppLifecycleListener) observer.getKey()).application != RuntimeEnvironment.getApplication()) {
                    ended.add((androidx.lifecycle.LifecycleObserver) observer.getKey());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ended.forEach(process::removeObserver);
    }

    /** Writes the reply file {@code path} (as {@code GET/v1/app/config.json}) of a reply folder. */
    public static void reply(File replies, String path, String json) throws IOException {
        Path file = new File(replies, path).toPath();
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Puts {@code field} ({@code "name":value}) first in the result of the reply file {@code path}. */
    public static void field(File replies, String path, String field) throws IOException {
        String json = new String(Files.readAllBytes(new File(replies, path).toPath()), java.nio.charset.StandardCharsets.UTF_8);
        reply(replies, path, json.replace("\"result\":{", "\"result\":{" + field + ","));
    }

    /** A later start of the signed-in app: from the launcher to the {@code home} it opens, settled. */
    public static Activity laterStart(Class<? extends Activity> home) {
        return settle(start(next(Robolectric.buildActivity(SplashActivity.class).setup().get(),
                i -> i.getComponent() != null && home.getName().equals(i.getComponent().getClassName()))));
    }

    /** The redirect the sign-in page sends back: the code, and the state the login screen set. */
    public static Intent redirect(int variant) {
        String state = variant == 1 ? app.config.AppConfigStore.pendingAppName : app.config2.AppConfig.INSTANCE.getPerformanceStartTime();
        return new Intent(Intent.ACTION_VIEW, Uri.parse((variant == 1 ? "exampleapp" : "northwind")
                + "://oauth/success?code=" + CODE + "&state=" + state));
    }

    /** The running stand-in, for the requests the app sent. */
    public static OrgServer server() {
        return server;
    }

    /**
     * Signs out through the app's own logout (what the app runs on a ClearDataModel, for the variant in
     * use: it clears the signed-in state the app keeps in memory), stops the stand-in and clears the
     * server setting. Robolectric itself gives the next test a fresh application and stored preferences.
     * Then fails the test with the exceptions left uncaught on the app's threads during it.
     */
    public static void cleanup() {
        PASSED_OVER.clear();
        try {
            signOut();
        } finally {
            uncaught();
        }
    }

    private static void uncaught() {
        AssertionError failed;
        synchronized (UNCAUGHT) {
            if (UNCAUGHT.isEmpty()) return;
            failed = UNCAUGHT.get(0);
            for (Throwable other : UNCAUGHT.subList(1, UNCAUGHT.size())) failed.addSuppressed(other);
            UNCAUGHT.clear();
        }
        throw failed;
    }

    private static void signOut() {
        if (server == null) return;
        try {
            new app.callbacks3.AppStartHandler((App) RuntimeEnvironment.getApplication(), 3).invoke(new app.core.ads.ClearDataModel(false));
            // A failed test's broken screen may throw from its tasks here: the logout's own tasks still
            // run (a logout cut short left the next test's sign-in short of its home), then it is thrown.
            RuntimeException thrown = null;
            for (int i = 0; i < 50; i++) {
                try {
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                    break;
                } catch (RuntimeException e) {
                    if (thrown == null) thrown = e;
                }
            }
            if (thrown != null) throw thrown;
        } finally {
            // the next test starts from no stand-in (and so starts the startup provider for its own application)
            server.shutdown();
            server = null;
            System.clearProperty("aurora.server");
        }
    }

    /** Runs the main looper (and the background work it waits on) until {@code activity} starts another. */
    public static Intent next(Activity activity) {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** Runs the main looper until {@code value} gives a non-null value, for at most 60 seconds. */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            T t = value.get();
            if (t != null) return t;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("nothing came within 60 seconds; requests: " + (server == null ? "-" : server.requests()));
    }

    /** The screen an activity shows: its class and the texts of its shown text views, in layout order. */
    public static String screen(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getName());
        texts(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void texts(android.view.View view, StringBuilder text) {
        if (!view.isShown()) return;
        if (view instanceof android.widget.TextView) {
            CharSequence shown = ((android.widget.TextView) view).getText();
            if (shown.length() > 0) text.append("\n  ").append(shown);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), text);
        }
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) {
        Activity activity = controller(intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> controller(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
