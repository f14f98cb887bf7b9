/*
 * Builds the main screen: a two-page ViewPager and a search field. After each edit, the field's
 * full text goes to whichever page fragments MyApplications holds at that moment.
 */
package fun.dorlavik.undertakerringtones.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fun.dorlavik.undertakerringtones.MyApplications;
import fun.dorlavik.undertakerringtones.R;
import fun.dorlavik.undertakerringtones.fragments.FavoritFragment;
import fun.dorlavik.undertakerringtones.fragments.RingtoneFragment;

/**
 * A search field above two pages: all ringtones, then favourites. The one-argument
 * FragmentPagerAdapter calls setUserVisibleHint on each page as it becomes visible.
 */
public class MainActivity extends FragmentActivity {
    // The one player that every ringtone list shares
    public static MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The fragment manager keeps the pages it has made, so getItem runs only when a page has
        // no fragment yet, and returning a new one each time does not duplicate pages.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at two; getItem treats every position other than 0 as the favourites page.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new RingtoneFragment() : new FavoritFragment();
            }
        });
        EditText search = findViewById(R.id.et_search);
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A page is in MyApplications only while it has a view.
                MyApplications app = MyApplications.getInstance();
                if (app.ringtoneFragment != null) {
                    // The whole current text is passed, not just the change, so clearing the field
                    // sends an empty string.
                    app.ringtoneFragment.filterByName(s.toString());
                }
                if (app.favoritFragment != null) {
                    app.favoritFragment.filterByName(s.toString());
                }
            }
        });
    }
}
