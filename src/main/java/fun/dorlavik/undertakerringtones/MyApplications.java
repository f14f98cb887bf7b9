/*
 * Application-wide holder that the activities and tests reach through getInstance; it owns the ad
 * object and public lists and fields that any code can replace or change.
 */
package fun.dorlavik.undertakerringtones;

import android.app.Application;

import ads.InterstitialAds;

import fun.dorlavik.undertakerringtones.fragments.FavoritFragment;
import fun.dorlavik.undertakerringtones.fragments.RingtoneFragment;

import java.util.ArrayList;

import model.RingtoneItem;

/**
 * Holds what the pages share: the loaded lists, the search results and each page's fragment while
 * it has a view.
 */
public class MyApplications extends Application {
    private static MyApplications instance;

    public ArrayList<RingtoneItem> allRingtones = new ArrayList<>();
    public ArrayList<RingtoneItem> searchResults = new ArrayList<>();
    public ArrayList<RingtoneItem> favorites = new ArrayList<>();
    public ArrayList<RingtoneItem> favoriteSearchResults = new ArrayList<>();
    public RingtoneFragment ringtoneFragment;
    public FavoritFragment favoritFragment;
    public InterstitialAds interstitialAds;

    /**
     * Returns null until onCreate has run, since only onCreate sets the instance.
     */
    public static MyApplications getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Created once per process here, so every screen shares one InterstitialAds.
        interstitialAds = new InterstitialAds();
    }
}
