/*
 * Stores one boolean per ringtone id in the private "favorites" preferences file, keyed by the
 * id's decimal text, so id 3 reads and writes key "3".
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the favourite flag of each ringtone id in SharedPreferences. */
public class FavoritePrefs {
    private final SharedPreferences prefs;

    public FavoritePrefs(Context context) {
        prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    public boolean isFavorite(int id) {
        // An id that was never set reads as false.
        return prefs.getBoolean(String.valueOf(id), false);
    }

    public void setFavorite(int id, boolean favorite) {
        prefs.edit().putBoolean(String.valueOf(id), favorite).apply();
    }
}
