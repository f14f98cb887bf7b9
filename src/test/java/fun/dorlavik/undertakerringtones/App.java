/*
 * Test helpers that start MainActivity, advance the main looper, and read rows off the two pages
 * through the fragments MyApplications holds. Rows are found by child index, so the helpers fit
 * lists whose rows are all on screen.
 */
package fun.dorlavik.undertakerringtones;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import fun.dorlavik.undertakerringtones.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does, and reads what its pages show. */
final class App {
    /**
     * The names in shipped order, which the all page is expected to show unfiltered.
     */
    static final List<String> ALL = List.of("Low Hum", "High Beep", "Square Buzz", "Rising Sweep", "Pluck");

    static MainActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs the activity through create, start, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        settle();
        return activity;
    }

    /** Runs what the main thread has queued, layout and animations included. */
    static void settle() {
        // Advances the main looper by 500 ms of clock time, long enough for the 300 ms heart pop
        // to finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static RecyclerView allPage() {
        // Casts the fragment's root view, so it throws if the page has no fragment registered.
        return (RecyclerView) MyApplications.getInstance().ringtoneFragment.getView();
    }

    static RecyclerView favoritePage() {
        return (RecyclerView) MyApplications.getInstance().favoritFragment.getView();
    }

    static View row(RecyclerView page, int position, int id) {
        // Position is the child index among attached rows, not an adapter position.
        return page.getChildAt(position).findViewById(id);
    }

    static void showFavorites(MainActivity activity) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
    }

    static List<String> names(RecyclerView page) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            names.add(((TextView) page.getChildAt(i).findViewById(R.id.tv_ringtoneName)).getText().toString());
        }
        return names;
    }
}
