package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric. The host creates the Application named in the
 * manifest; this driver launches the launcher Activity (or -Dactivity, with -Dextras=k=v,...),
 * follows the Activities it starts, runs -Dsteps (click:id, clicktext:text, type:id=text, hold:id=ms, allow,
 * config:route=json, op:call(args), pick:file, speak:file, wait:ms, home, back, link:uri), and
 * after each step prints the Activity shown and its visible texts and writes a screenshot to
 * target/start/.
 */
@RunWith(AndroidHost.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private int shot;
    private BackendServer backend;
    private final List<String> opResults = new ArrayList<>();
    private Intent lastImplicit;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        // the backend stand-in, and the app's DOMAIN setting (the magic box's) pointed at it
        String phone = System.getProperty("signin", "").trim();
        if (!phone.isEmpty() && !System.getProperty("activity", "").trim().isEmpty()) {
            // -Dsignin=<phone> with -Dactivity: a phone user signs in first (as the tests' SignedIn does)
            backend = SignedIn.as(phone, "Tester").backend;
        } else {
            backend = BackendServer.start();
            MMKV.initialize(app);
            MMKV.defaultMMKV().encode("DOMAIN", backend.appUrl());
        }
        Intent intent = firstIntent(app);
        launch(intent);
        settle(1500);
        show("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("[start] step: " + step);
            try {
                runStep(step);
            } catch (Throwable t) {
                System.out.println("[start] step failed: " + t);
            }
            settle(800);
            show(step);
        }
    }

    private Intent firstIntent(Application app) {
        String name = System.getProperty("activity", "").trim();
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
            name = found.isEmpty() ? "" : found.get(0).activityInfo.name;
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent = new Intent();
        }
        intent.setComponent(new ComponentName(app.getPackageName(), name));
        String extras = System.getProperty("extras", "");
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String k = kv.substring(0, eq).trim(), v = kv.substring(eq + 1).trim();
            if (v.length() > 1 && v.startsWith("'") && v.endsWith("'")) {
                // a quoted value stays text ('3': an id the page reads as a string)
                intent.putExtra(k, v.substring(1, v.length() - 1));
            } else if (v.matches("-?\\d+")) {
                try { intent.putExtra(k, Integer.parseInt(v)); } catch (NumberFormatException e) { intent.putExtra(k, Long.parseLong(v)); }
            } else if (v.equals("true") || v.equals("false")) {
                intent.putExtra(k, Boolean.parseBoolean(v));
            } else {
                intent.putExtra(k, v);
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        String cls = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        System.out.println("[start] launching " + cls);
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
            if (deliverToRunning(c, intent)) return;
            ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, intent);
            // as Android does: the Activity below stops once the new one shows
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            stack.add(ctl);
            AndroidHost.setup(ctl);
            if (below != null && !below.get().isDestroyed() && !stopped.contains(below)) {
                try { below.pause().stop(); stopped.add(below); } catch (Throwable t) { System.out.println("[start] stopping failed: " + t); }
            }
        } catch (ClassNotFoundException e) {
            System.out.println("[start] not in the build: " + cls);
        } catch (Throwable t) {
            System.out.println("[start] " + cls + " failed to start: " + t);
            t.printStackTrace(System.out);
        }
    }

    /**
     * As Android does for a page the manifest declares singleTask (or singleTop, when it is on top): the
     * running one takes the intent (onNewIntent), the pages above it close, and it comes to the front.
     */
    private boolean deliverToRunning(Class<? extends Activity> c, Intent intent) {
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException undeclared) {
            return false; // a library's page the manifest does not name (the picture selector)
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> ctl = stack.get(i);
            if (ctl.get().getClass() != c || ctl.get().isFinishing()) continue;
            boolean top = i == stack.size() - 1;
            if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && mode != ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    && !(mode == ActivityInfo.LAUNCH_SINGLE_TOP && top)) return false;
            for (int j = stack.size() - 1; j > i; j--) stack.get(j).get().finish();
            System.out.println("[start] new intent for the running " + c.getName());
            ctl.newIntent(intent);
            if (stopped.remove(ctl)) ctl.restart().resume();
            return true;
        }
        return false;
    }

    /** Lets the main looper and the app's own threads run for about ms, following started Activities. */
    private void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            idle(50);
            Thread.sleep(20);
            follow();
        } while (System.currentTimeMillis() < end);
        idle(0);
        follow();
    }

    /** Runs the main looper; what the app's main thread throws is printed, as a crash would be logged. */
    private static void idle(long ms) {
        try {
            if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            else shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable t) {
            System.out.println("[start] the main thread threw: " + t);
            t.printStackTrace(System.out);
        }
    }

    private void follow() {
        // finished Activities are destroyed, as Android does; the one below a finished top resumes
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing() || c.get().isDestroyed()) continue;
            boolean top = i == stack.size() - 1;
            stack.remove(i);
            if (i > 0 && shadowOf(c.get()).getResultIntent() != null) {
                // a page that was started for a result hands the result it set to the page that asked, as Android does
                try {
                    shadowOf(stack.get(i - 1).get()).receiveResult(c.get().getIntent(),
                            shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                } catch (RuntimeException notAskedForResult) {
                    // it was not started for a result
                }
            }
            try { (stopped.remove(c) ? c : c.pause().stop()).destroy(); } catch (Throwable t) { System.out.println("[start] destroying failed: " + t); }
            // ... unless it started another one on its way out, which then shows instead
            if (top && !stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing()
                    && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
                ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                try { if (stopped.remove(back)) back.restart().resume(); } catch (Throwable t) { System.out.println("[start] resuming failed: " + t); }
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("[start] implicit intent: " + next);
                lastImplicit = next;
                continue;
            }
            launch(next);
        }
    }

    private Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a != null && !a.isFinishing() && !a.isDestroyed()) return a;
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void runStep(String step) throws Exception {
        if (step.startsWith("click:")) {
            View v = find(step.substring(6));
            if (v == null) throw new IllegalStateException("no view " + step.substring(6));
            v.performClick();
        } else if (step.startsWith("clicktext:")) {
            // the shown view with that text (exact first, else containing it), or its nearest clickable parent
            String text = step.substring(10);
            View v = findText(text, true);
            if (v == null) v = findText(text, false);
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            if (v == null) throw new IllegalStateException("no view showing " + text);
            v.performClick();
        } else if (step.startsWith("type:")) {
            String[] kv = pair(step.substring(5));
            View v = find(kv[0]);
            if (!(v instanceof TextView)) throw new IllegalStateException("no text view " + kv[0]);
            String text = kv[1];
            // @sms:<phone> types the code the backend stand-in "sent" to that phone
            ((TextView) v).setText(text.startsWith("@sms:") ? backend.smsCode(text.substring(5)) : text);
        } else if (step.startsWith("enter:")) {
            // the keyboard's action key (search, done ...) in that text box
            View v = find(step.substring(6));
            if (!(v instanceof TextView)) throw new IllegalStateException("no text view " + step.substring(6));
            ((TextView) v).onEditorAction(((TextView) v).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)));
        } else if (step.equals("relaunch")) {
            // the app started again in the same process: its stored data and the backend stay;
            // the Activities of the run before are destroyed, as when the task was closed
            for (ActivityController<? extends Activity> c : stack) c.get().finish();
            follow();
            stack.clear();
            launch(firstIntent(RuntimeEnvironment.getApplication()));
        } else if (step.startsWith("config:")) {
            // an operator's setting, which the app has no screen for (config:<route>=<json>), as the tests set it
            String[] kv = pair(step.substring(7));
            backend.configure(kv[0], kv[1]);
        } else if (step.startsWith("op:")) {
            // an operator's call on the backend stand-in, as the tests make it (op:createRoom(100001,Talk,6));
            // $1, $2... in an argument stand for what the first, second... op: returned; a list of ints is one
            // argument, its numbers apart by spaces (op:openLuckyPack($1,100001,100002,100001,false,2 3)); a date-time
            // is ISO text (op:createCompetition(Kings Cup,1,2026-12-18T08:00,2026-12-18T23:00,3))
            String call = step.substring(3);
            String name = call.substring(0, call.indexOf('('));
            // coins and paid goods come only from a payment, which no start can make (only a test's own call gives them)
            if (java.util.List.of("credit", "giveBlindBox", "giveSprite").contains(name)) {
                throw new IllegalArgumentException(name + " gives what only a payment buys: not from the start");
            }
            String inner = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')'));
            String[] all = inner.isEmpty() ? new String[0] : inner.split(",", -1);
            // a call with as many parameters as arguments first; else the last parameter takes the rest
            // (op:setAntiFraudQuiz(ugc_task1,{"title":...,"list":[...]}): a quiz's JSON has commas)
            for (int pass = 0; pass < 2; pass++) for (java.lang.reflect.Method m : BackendServer.class.getMethods()) {
                int n = m.getParameterCount();
                if (!m.getName().equals(name) || (pass == 0 ? n != all.length : n == 0 || n >= all.length)) continue;
                String[] args = pass == 0 ? all : inner.split(",", n);
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    String a = args[i].trim();
                    if (a.matches("\\$\\d+")) a = opResults.get(Integer.parseInt(a.substring(1)) - 1);
                    Class<?> t = m.getParameterTypes()[i];
                    values[i] = t == int.class ? Integer.valueOf(a) : t == boolean.class ? Boolean.valueOf(a)
                            : t == int[].class ? java.util.Arrays.stream(a.split(" ")).mapToInt(Integer::parseInt).toArray()
                            : t == java.time.LocalDateTime.class ? java.time.LocalDateTime.parse(a) : a;
                }
                Object result = m.invoke(backend, values);
                opResults.add(String.valueOf(result));
                System.out.println("[start] op $" + opResults.size() + " = " + result);
                return;
            }
            throw new IllegalArgumentException("no operator call " + name + " with " + all.length + " arguments");
        } else if (step.startsWith("hold:")) {
            // a press held on the view's centre for ms (hold:<id>=<ms>), as a finger on a record button
            String[] kv = pair(step.substring(5));
            View v = find(kv[0]);
            if (v == null) throw new IllegalStateException("no view " + kv[0]);
            // the centre in the view's own coordinates, as the view gets the event
            float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
            long down = android.os.SystemClock.uptimeMillis();
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            settle(Long.parseLong(kv[1]));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        } else if (step.equals("allow")) {
            // the user allows the permissions the shown Activity asked for last (or, in the system's
            // page that the app opened for it, drawing over other apps)
            Activity a = current();
            if (lastImplicit != null && android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(lastImplicit.getAction())) {
                org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
                lastImplicit = null;
                return;
            }
            org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            if (r == null) throw new IllegalStateException("no permission asked for");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
            int[] granted = new int[r.requestedPermissions.length];
            // answered, as Android's permission page ends the request: the Activity may ask again
            // (while one is open, Android cancels the next with empty results)
            org.robolectric.util.ReflectionHelpers.setField(a, "mHasCurrentPermissionsRequest", false);
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
        } else if (step.startsWith("link:")) {
            // a link handed to the app from outside (a deep link): the page that the manifest declares for it opens with it
            Application app = RuntimeEnvironment.getApplication();
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5))).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, 0);
            if (found.isEmpty()) throw new IllegalStateException("no page takes " + view.getData());
            launch(view.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name)));
        } else if (step.startsWith("pick:")) {
            // the user picks a picture (a file) in the gallery that a page opened for a result: the
            // gallery closes and answers that page with the picture, as the picture selector does
            // (the gallery's own requests, such as for permissions, came after the page's)
            org.robolectric.shadows.ShadowActivity.IntentForResult asked;
            do {
                asked = shadowOf(current()).getNextStartedActivityForResult();
                if (asked != null && Intent.ACTION_PICK.equals(asked.intent.getAction())) {
                    // the system gallery, which a page asked itself: it answers with the picture's address
                    shadowOf(current()).receiveResult(asked.intent, Activity.RESULT_OK,
                            new Intent().setData(Uri.fromFile(new File(step.substring(5)))));
                    return;
                }
            } while (asked != null && (asked.intent.getComponent() == null
                    || !asked.intent.getComponent().getClassName().equals(current().getClass().getName())));
            if (asked == null) throw new IllegalStateException("no page asked for a picture");
            current().finish();
            follow();
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(step.substring(5));
            media.setAndroidQToPath(step.substring(5));
            shadowOf(current()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                    com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(media))));
        } else if (step.startsWith("speak:")) {
            // the user speaks into the microphone: from now the recorder reads the sound file (a WAV of the
            // rate the room records, 16 kHz 16-bit mono), then silence; a sentence that the app's speech
            // detection ends is printed, as its listeners hear it
            byte[] pcm = javax.sound.sampled.AudioSystem.getAudioInputStream(new File(step.substring(6))).readAllBytes();
            java.util.concurrent.atomic.AtomicInteger at = new java.util.concurrent.atomic.AtomicInteger();
            org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    for (int i = 0; i < size; i++) { int p = at.getAndIncrement(); data[offset + i] = p < pcm.length ? pcm[p] : 0; }
                    return size;
                }
            });
            com.lannevel.lib.avchat.AvKitSpeechRecognitionUtil.INSTANCE.addSpeakListener(-60, new com.lannevel.lib.avchat.AvKitSpeechRecognitionUtil.SpeakStatusListener() {
                @Override public void onSpeakStateChanged(boolean end) { if (end) System.out.println("[start] speech: the app's speech detection ended a sentence"); }
                @Override public void onSpeakStart() { }
                @Override public void onSpeakText(String message, long time) { }
            }, false);
        } else if (step.equals("home")) {
            // the user leaves the app with the Home key: the Activity in front pauses and stops
            ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (top != null && !stopped.contains(top)) { top.pause().stop(); stopped.add(top); }
        } else if (step.equals("back")) {
            Activity a = current();
            if (a != null) a.onBackPressed();
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** A step's <name>=<value>, split at the first '='. */
    private static String[] pair(String rest) {
        int eq = rest.indexOf('=');
        return new String[] {rest.substring(0, eq), rest.substring(eq + 1)};
    }

    /**
     * A view by id name in the newest window first (a dialog over the Activity), one on the screen
     * first: a pager lays out the page beside the shown one off the screen, with views of the same ids.
     */
    private View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = AndroidHost.windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id != 0 ? onScreenById(roots.get(i), id) : null;
            if (v == null && id != 0) v = AndroidHost.shownById(roots.get(i), id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private static View onScreenById(View v, int id) {
        if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = onScreenById(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A shown TextView by its text in the newest window first. */
    private static View findText(String text, boolean exact) {
        List<View> roots = AndroidHost.windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = findText(roots.get(i), text, exact);
            if (v != null) return v;
        }
        return null;
    }

    private static View findText(View v, String text, boolean exact) {
        if (!v.isShown()) return null;
        if (v instanceof TextView) {
            String s = String.valueOf(((TextView) v).getText()).trim();
            if (exact ? s.equals(text) : s.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text, exact);
                if (f != null) return f;
            }
        }
        return null;
    }

    private int toastsSeen;

    private void show(String label) {
        Activity a = current();
        System.out.println("[start] ---- after " + label);
        System.out.println("[start] activity: " + (a == null ? "none" : a.getClass().getName()));
        List<View> roots = AndroidHost.windowRoots();
        for (View root : roots) {
            if (root.getVisibility() != View.VISIBLE) continue;
            List<String> texts = new ArrayList<>(), off = new ArrayList<>();
            texts(root, texts, off);
            String kind = a != null && root == a.getWindow().getDecorView() ? "screen" : "window";
            System.out.println("[start] " + kind + " texts: " + texts);
            if (!off.isEmpty()) System.out.println("[start] off-screen texts: " + off);
        }
        // a toast shown since the step before (the last one stays the latest until another shows)
        int shown = org.robolectric.shadows.ShadowToast.shownToastCount();
        String toast = shown == toastsSeen ? null : Toasts.latest();
        toastsSeen = shown;
        if (toast != null) System.out.println("[start] toast: " + toast);
        screenshot(roots, label);
    }

    /** The shown texts: those within the screen (or not laid out yet) go to out, those laid out beyond it to off. */
    private static void texts(View v, List<String> out, List<String> off) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText();
            if ((s == null || s.length() == 0) && v instanceof EditText && t.getHint() != null) s = "[" + t.getHint() + "]";
            boolean drawn = v.getWidth() == 0 || v.getGlobalVisibleRect(new android.graphics.Rect());
            if (s != null && s.toString().trim().length() > 0) (drawn ? out : off).add(s.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out, off);
        }
    }

    /** A view animation that has run its course is dropped, as the next frame on a device drops it. */
    private static void clearEndedAnimations(View v) {
        if (v.getAnimation() != null && v.getAnimation().hasEnded()) v.clearAnimation();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clearEndedAnimations(((ViewGroup) v).getChildAt(i));
    }

    private void screenshot(List<View> roots, String label) {
        try {
            if (roots.isEmpty()) return;
            // the largest window first (the screen), then the smaller ones over it: a floating window
            // opened earlier (the order float) is not the screenshot's size
            roots = new ArrayList<>(roots);
            roots.sort((a, b) -> Integer.compare(b.getWidth() * b.getHeight(), a.getWidth() * a.getHeight()));
            for (View r : roots) clearEndedAnimations(r);
            View base = roots.get(0);
            int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            c.drawColor(Color.WHITE);
            for (int i = 0; i < roots.size(); i++) {
                View r = roots.get(i);
                if (r.getVisibility() != View.VISIBLE || r.getWidth() == 0) continue;
                // a dialog dims what lies below it; a floating window or popup does not
                if (i > 0 && r.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        && (((android.view.WindowManager.LayoutParams) r.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(0x66000000);
                int[] loc = new int[2];
                r.getLocationOnScreen(loc);
                int x = loc[0], y = loc[1];
                if (i > 0 && x == 0 && y == 0 && r.getHeight() < h) y = (h - r.getHeight()) / 2;
                if (i > 0 && x == 0 && r.getWidth() < w) x = (w - r.getWidth()) / 2;
                c.save();
                c.translate(x, y);
                r.draw(c);
                c.restore();
            }
            File dir = new File("target/start");
            dir.mkdirs();
            File out = new File(dir, String.format("%02d-%s.png", shot++, label.replaceAll("[^A-Za-z0-9_]+", "_").replaceAll("^(.{60}).*", "$1")));
            try (FileOutputStream fo = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
            }
            System.out.println("[start] screenshot: " + out.getPath());
        } catch (Throwable t) {
            System.out.println("[start] screenshot failed: " + t);
        }
    }
}
