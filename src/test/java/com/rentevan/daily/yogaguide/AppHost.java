package com.rentevan.daily.yogaguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Does the host's part that Android does and Robolectric does not: creates the manifest's content
 * providers, launches the launcher activity found through the package manager, taps views by
 * their text or id name, follows the activities that taps start or finish, and runs the frames.
 */
public class AppHost {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public AppHost() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        }
    }

    public Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public Activity current() {
        return stack.peek().get();
    }

    /**
     * Taps the shown view whose text or id name is given, follows what the tap started, then lets
     * about a second pass frame by frame, so that what shows is what a user sees a moment later.
     */
    public Activity tap(String name) throws Exception {
        View view = find(name);
        if (view == null) {
            throw new IllegalArgumentException("Nothing named \"" + name + "\" on " + current().getClass().getSimpleName());
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        follow();
        Canvas frame = new Canvas(draw());
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            current().getWindow().getDecorView().draw(frame);
        }
        return current();
    }

    /** Draws the current window into a bitmap, as Android does each frame; a pager scrolls while drawn. */
    public Bitmap draw() {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Starts the activity the current one asked for, or returns to the previous on finish. */
    public Activity follow() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(current()).getNextStartedActivity();
        if (next != null) {
            ActivityController<? extends Activity> previous = stack.peek().pause();
            open(next);
            previous.stop();
        } else if (current().isFinishing() && stack.size() > 1) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup().visible());
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    public View find(String name) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        for (View view : shownViews()) {
            if ((id != 0 && view.getId() == id)
                    || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
                return view;
            }
        }
        return null;
    }

    /** The texts on screen, top to bottom as the views are laid out. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : shownViews()) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private List<View> shownViews() {
        List<View> views = new ArrayList<>();
        collect(current().getWindow().getDecorView(), views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }
}
