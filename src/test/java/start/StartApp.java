package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;

import game.heita.kpxxz.MainActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import collector.LocalCollector;
import monitor.core.MonitorSetup;

import sntp.SntpResponder;

import com.bytedance.tools.ToolsProvider;

/**
 * Starts the app under Robolectric (mvn -B -q test -Dtest=StartApp ...).
 * -Dcalls=file: starts MainActivity and plays the web side: hands each JSON line
 * {"plugin","method","options"} to the bridge and prints every resolve, reject and event. A local
 * SNTP responder runs beside it (clock -DsntpOffsetMs ahead, default 5000); "SNTP_PORT" in a line
 * stands for its port. A line {"tap":"text"} plays the user: it taps the view showing that text
 * (in the dialog on top, else in the activity).
 * -Dactivity=class [-Dextras=json] [-Dtaps=text|>typed|...] [-Dcollector] [-Dpng=file]: opens that
 * activity, taps the views showing those texts in turn on the window on top (a dialog's, if one
 * shows), following the activities a tap starts and handing a finished one's result back (">text"
 * types into the first text field), saves a PNG of that window and prints the texts shown and the
 * last toast. -Dcollector runs the local collector meanwhile and prints what it received; -DwaitMs
 * waits before the taps (background start-up tasks run meanwhile).
 * Both start as Android starts the app: with the manifest's content provider created first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(ToolsProvider.class);
        if (System.getProperty("calls") != null) {
            runCalls(System.getProperty("calls"));
        } else if (System.getProperty("activity") != null) {
            openActivity(System.getProperty("activity"), System.getProperty("extras", "{}"), System.getProperty("png"));
        } else {
            throw new IllegalArgumentException("give -Dcalls=<file> or -Dactivity=<class name>");
        }
    }

    /** Gives the package a signing certificate, as a signed install would. */
    public static void installSigningCertificate(Context context) throws Exception {
        byte[] cert;
        try (InputStream in = StartApp.class.getResourceAsStream("/start/signing-cert.der")) {
            cert = in.readAllBytes();
        }
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[] {new Signature(cert)});
    }

    /** The web side: starts MainActivity, keeps (and may print) every message of its bridge. */
    public static class WebSide implements Bridge.WebListener {
        public final List<JSObject> messages = new CopyOnWriteArrayList<>();
        public final MainActivity activity;
        private final boolean print;

        public WebSide(boolean print) throws Exception {
            this.print = print;
            installSigningCertificate(RuntimeEnvironment.getApplication());
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.getBridge().setWebListener(this);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }

        @Override
        public void onMessage(JSObject message) {
            if (print) {
                synchronized (System.out) {
                    System.out.println(message);
                }
            }
            messages.add(message);
        }

        /**
         * Hands one call to the bridge, runs the main looper until it settles (at most 10 s) and
         * returns its resolve or reject, or null.
         */
        public JSObject call(String plugin, String method, String options) throws Exception {
            int from = messages.size();
            activity.getBridge().callPluginMethod(plugin, method, new JSObject(options == null ? "{}" : options));
            JSObject answer = null;
            for (int i = 0; i < 1000 && (answer = answerAfter(from)) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            return answer;
        }

        private JSObject answerAfter(int from) {
            for (int i = from; i < messages.size(); i++) {
                if (!"event".equals(messages.get(i).optString("type"))) {
                    return messages.get(i);
                }
            }
            return null;
        }

        /** The names of the events sent so far, in order. */
        public List<String> events() {
            List<String> names = new ArrayList<>();
            for (JSObject message : messages) {
                if ("event".equals(message.optString("type"))) {
                    names.add(message.optString("event"));
                }
            }
            return names;
        }
    }

    private static void runCalls(String file) throws Exception {
        SntpResponder sntp = new SntpResponder(Long.getLong("sntpOffsetMs", 5000));
        WebSide web = new WebSide(true);
        for (String line : Files.readAllLines(Paths.get(file))) {
            if (line.isBlank()) {
                continue;
            }
            JSONObject c = new JSONObject(line.replace("\"SNTP_PORT\"", String.valueOf(sntp.getPort())));
            if (c.has("tap")) {
                tap(web.activity, c.getString("tap"));
                continue;
            }
            JSONObject options = c.optJSONObject("options");
            web.call(c.getString("plugin"), c.getString("method"), options == null ? null : options.toString());
        }
        sntp.close();
    }

    /** Taps the view that shows the text, as a user would. */
    public static void tap(Activity activity, String text) {
        ShadowLooper.idleMainLooper();
        View view = findView(topWindow(activity), TextView.class, text);
        if (view == null) {
            throw new IllegalStateException("no view shows " + text);
        }
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView) && !row.isClickable()) {
            row = (View) row.getParent();
        }
        if (!row.isClickable() && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            (row.isClickable() ? row : view).performClick();
        }
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    /** The window on top: the showing dialog's, else the activity's. */
    private static View topWindow(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    /** The first shown view of that type (showing the text, if one is given). */
    private static View findView(View view, Class<? extends TextView> type, String text) {
        if (type.isInstance(view) && view.isShown() && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void openActivity(String className, String extras, String png) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(className));
        JSONObject json = new JSONObject(extras);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else {
                intent.putExtra(key, String.valueOf(value));
            }
        }
        List<Activity> stack = new ArrayList<>();
        List<Integer> requests = new ArrayList<>();
        stack.add(Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), intent).setup().get());
        ShadowLooper.idleMainLooper();
        LocalCollector collector = System.getProperty("collector") != null ? MonitorSetup.startCollector() : null;
        Thread.sleep(Long.getLong("waitMs", 0));
        String taps = System.getProperty("taps", "");
        for (String text : taps.isEmpty() ? new String[0] : taps.split("\\|")) {
            Activity top = stack.get(stack.size() - 1);
            if (text.startsWith(">")) {
                ((EditText) findView(topWindow(top), EditText.class, null)).setText(text.substring(1));
                continue;
            }
            tap(top, text);
            Intent started = shadowOf(top).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (started != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
                stack.add(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup().get());
                requests.add(forResult == null ? -1 : forResult.requestCode);
            } else if (top.isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1);
                shadowOf(stack.get(stack.size() - 1)).callOnActivityResult(requests.remove(requests.size() - 1),
                        shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
            }
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0, shown = ShadowToast.shownToastCount(); collector != null && ShadowToast.shownToastCount() == shown && i < 150; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (collector != null) {
            collector.stop();
            collector.received.forEach(request -> System.out.println("collector: " + request));
        }
        View root = topWindow(stack.get(stack.size() - 1));
        if (png != null) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
