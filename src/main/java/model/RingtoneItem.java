package model;

/**
 * One shipped ringtone. The id is its place in the shipped list, so the favourite kept for it
 * survives a restart.
 */
public class RingtoneItem {
    private final int id;
    private final String name;
    private final int resId;
    private boolean favorite;
    private boolean playing;

    public RingtoneItem(int id, String name, int resId, boolean favorite) {
        this.id = id;
        this.name = name;
        this.resId = resId;
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
