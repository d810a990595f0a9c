/*
 * Wraps what a test does on a screen under Robolectric: building activities from intents, tapping,
 * typing and reading views, and checking toasts, list rows and pictures. Screens are opened
 * through Robolectric.buildActivity(...).setup(), and the next-screen helpers take the started
 * intent from TestEnv.nextActivity, so a screen and the one it opens can be chained. Taps run the
 * main looper before and after, and the tab and toast waits poll through TestEnv.waitUntil, so
 * work posted to the main thread has run before a test looks.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorel.ui.CustomWidget.tab.Ac321MyFragmentTabLayout;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.meye.evnorel.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the user does on a screen and sees there: screens opened, taps, typing, texts, toasts, list rows, pictures. */
public final class Screens {

    private Screens() {
    }

    /** Builds the screen the intent names, with that intent, as the system starts it. */
    public static Activity open(Intent intent) {
        try {
            // The class named in the intent's component is loaded by name. An unknown class fails
            // with an AssertionError, and a class that is not an Activity fails in asSubclass.
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. The controller is
        // dropped, so nothing here tears the screen down.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A screen opened with the plain intent the app uses for it. */
    public static <A extends Activity> A open(Class<A> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Builds the screen the given one started, with the intent it used. */
    public static Activity next(Activity from) {
        return open(TestEnv.nextActivity(from));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap: toasts shown before are cleared, and the main looper runs before and after (a ButterKnife click listener takes the next tap only then). */
    public static void tap(View view) {
        // Clearing toasts first means a later expectToast can only match a toast shown after this
        // point.
        ShadowToast.reset();
        idle();
        view.performClick();
        idle();
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps the view and returns the intent of the screen it opens (screens opened before are passed over). */
    public static Intent tapNext(Activity screen, int id) {
        // Each getNextStartedActivity call removes one intent, so this empty loop drains every
        // intent started before the tap, and the wait below returns the tap's own.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // opened before the tap
        }
        tap(screen, id);
        return TestEnv.nextActivity(screen);
    }

    public static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0, and the event goes straight to the view
        // rather than through a window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity screen, int id, String text) {
        // Searches from the window's decor view, which holds the whole window's views and not only
        // the content layout.
        type(screen.getWindow().getDecorView(), id, text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Types the name and password on the login screen and taps login. */
    public static void logIn(Activity login, String name, String password) {
        type(login, R.id.tsid321_login_username, name);
        type(login, R.id.tsid321_login_password, password);
        tap(login, R.id.tsid321_btnLogin);
    }

    /** The page of a screen's pager of the given type. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of that type among those the activity's fragment manager
            // holds. Fragments nested inside those pages are not searched.
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Switches the home screen to the tab with that title (as a tap on it does); the tab's fragment once it is there. */
    public static Fragment homeTab(Ac321MainHomeActivity home, int title) {
        FragmentTabHost tabs = ((Ac321MyFragmentTabLayout) home.findViewById(R.id.tsid321_tab_layout)).getFragmentTabHost();
        // Tabs are keyed by their title string. The wait runs the looper until the fragment under
        // the current tab's tag is attached.
        tabs.setCurrentTabByTag(home.getString(title));
        TestEnv.waitUntil(home.getString(title), () -> home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()) != null);
        return home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
    }

    /** Waits for the toast with this text, as the app's work reports back. */
    public static void expectToast(int stringRes) {
        String text = RuntimeEnvironment.getApplication().getString(stringRes);
        try {
            TestEnv.waitUntil("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError timedOut) {
            // On a timeout, assertEquals reports the expected text beside the latest toast's text.
            // If the toast arrived just after the wait ended, the two are equal and the timeout is
            // rethrown.
            assertEquals(text, ShadowToast.getTextOfLatestToast());
            throw timedOut;
        }
    }

    /** Hands the result of a finished screen to the screen that started it with request. */
    public static void returnResult(Activity caller, Intent request, Activity finished) {
        // The finished screen must have called finish(). Its result code and data are then
        // delivered to the caller as the result of that request.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The item view at the position, the list scrolled to it and laid out (by hand where no window lays it out). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // Where no window lays the list out, it is measured 1080 pixels wide exactly and at most
        // 4000 pixels tall, then laid out at that size, so a holder for the position exists.
        if (list.isLayoutRequested() || list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with that id in each item of the list, bound as its adapter binds it ("" where an item has none). */
    public static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A new holder is created and bound for each item using the item's own view type, so
            // items that were never laid out are read too.
            RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(h, i);
            TextView text = h.itemView.findViewById(textId);
            texts.add(text == null ? "" : text.getText().toString());
        }
        return texts;
    }

    /** The view shows the picture that was sent, decoded. */
    public static boolean showing(ImageView view, byte[] jpeg) {
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
    }

    /** The view shows that drawable resource. */
    public static boolean shows(ImageView view, int drawable) {
        // Drawables loaded from the same resource share a constant state, and that is what is
        // compared. A view with no drawable throws a NullPointerException.
        return view.getDrawable().getConstantState().equals(view.getContext().getDrawable(drawable).getConstantState());
    }
}
