/*
 * Checks the main screen's pages and the search field's effect on both of them.
 */
package fun.dorlavik.undertakerringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import fun.dorlavik.undertakerringtones.activities.MainActivity;
import fun.dorlavik.undertakerringtones.fragments.FavoritFragment;
import fun.dorlavik.undertakerringtones.fragments.RingtoneFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithBothPagesTheFirstListingAllRingtones() {
        MainActivity activity = App.start();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The pager also builds the neighbouring page, so both fragments are registered right
        // after start.
        assertTrue(MyApplications.getInstance().ringtoneFragment instanceof RingtoneFragment);
        assertTrue(MyApplications.getInstance().favoritFragment instanceof FavoritFragment);
        assertEquals(App.ALL, App.names(App.allPage()));
    }

    @Test
    public void searchNarrowsBothPagesIgnoringCaseAndEmptyListsAll() {
        MainActivity activity = App.start();
        // Hearts the first two rows, Low Hum and High Beep, so the favourites page has two entries
        // to filter.
        App.row(App.allPage(), 0, R.id.sb_favorite).performClick();
        App.row(App.allPage(), 1, R.id.sb_favorite).performClick();
        App.showFavorites(activity);
        EditText search = activity.findViewById(R.id.et_search);

        // Mixed-case "hIG" must leave only High Beep on both pages. Matching therefore ignores
        // case and matches part of a name.
        search.setText("hIG");
        App.settle();
        assertEquals(List.of("High Beep"), App.names(App.allPage()));
        assertEquals(List.of("High Beep"), App.names(App.favoritePage()));

        // An empty query restores every row, with favourites back in shipped order.
        search.setText("");
        App.settle();
        assertEquals(App.ALL, App.names(App.allPage()));
        assertEquals(List.of("Low Hum", "High Beep"), App.names(App.favoritePage()));
    }
}
