/*
 * Builds the ringtone list from a name array and a parallel sound array, taking each item's
 * favourite flag from FavoritePrefs.
 */
package data;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import fun.dorlavik.undertakerringtones.R;

import java.util.ArrayList;

import model.RingtoneItem;

/** Loads the ringtones shipped in res/raw, named in R.array.ringtone_names. */
public class PermissionHelper {
    public ArrayList<RingtoneItem> load(Context context) {
        Resources resources = context.getResources();
        String[] names = resources.getStringArray(R.array.ringtone_names);
        TypedArray sounds = resources.obtainTypedArray(R.array.ringtone_sounds);
        FavoritePrefs favoritePrefs = new FavoritePrefs(context);
        ArrayList<RingtoneItem> ringtones = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Index i is both the item's id and its favourites key, so five names give ids 0 to 4;
            // a missing sound entry gives resource id 0.
            ringtones.add(new RingtoneItem(i, names[i], sounds.getResourceId(i, 0), favoritePrefs.isFavorite(i)));
        }
        // Recycled only after the loop, since a recycled TypedArray must not be read again.
        sounds.recycle();
        return ringtones;
    }
}
