/*
 * Shows the full ringtone list and defines the adapter that both list pages use. When its view is
 * created, the fragment loads every ringtone into the application singleton, passes a
 * RingtoneAdapter1 through x5.b_2's builder with the admob_native string, and sets the result on
 * the RecyclerView; filterByName does the same over a fresh search list. Playback state is shared
 * across three places: one static MediaPlayer on MainActivity, each item's playing flag, and the
 * adapter's playingPosition. Together these decide which row shows the pause icon and which row's
 * progress bar the single ProgressUpdater drives. Favorite toggles are written through
 * FavoritePrefs as soon as they are clicked.
 */
package fun.dorlavik.undertakerringtones.fragments;

import model.RingtoneItem;
import data.FavoritePrefs;
import data.PermissionHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fun.dorlavik.undertakerringtones.MyApplications;
import fun.dorlavik.undertakerringtones.R;
import fun.dorlavik.undertakerringtones.activities.MainActivity;
import fun.dorlavik.undertakerringtones.activities.SetRingtoneActivity;

import java.util.ArrayList;

import uk.bandev.xplosion.XplosionView;

public class RingtoneFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getContext();
        }
    }


    /**
     * Same case-insensitive substring match as the favorites page, but run over allRingtones;
     * results go to a new list on the singleton, and an empty query keeps every ringtone.
     */
    public void filterByName(String s) {
        int length = s.length();
        MyApplications.getInstance().searchResults = new ArrayList<>();
        for (RingtoneItem item : MyApplications.getInstance().allRingtones) {
            if (length <= item.getName().length() && item.getName().toLowerCase().contains(s.toLowerCase())) {
                MyApplications.getInstance().searchResults.add(item);
            }
        }

        // The adapter gets the favorite flag cleared, so un-hearting a search result updates the
        // item and preference but keeps the row.
        RingtoneAdapter1 searchRingtoneAdapter = new RingtoneAdapter1(getContext(), MyApplications.getInstance().searchResults, false);
        x5.b_2 searchAdapterWrapper = x5.b_2.c_2.c(getString(R.string.admob_native), searchRingtoneAdapter, "medium")
                .a(4)
                .b();


        recyclerView.setAdapter(searchAdapterWrapper);
    }

    /**
     * Replaces allRingtones with a fresh load on each call and builds a new adapter; the adapter
     * constructor also stops a preview that is still playing.
     */
    public void loadRingtones() {
        MyApplications.getInstance().allRingtones = new PermissionHelper().load(getContext());

        RingtoneAdapter1 adapter = new RingtoneAdapter1(getContext(), MyApplications.getInstance().allRingtones, false);
        x5.b_2 adWrapperAdapter = x5.b_2.c_2.c(getString(R.string.admob_native), adapter, "medium")
                .a(6)
                .b();

        recyclerView.setAdapter(adWrapperAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(false);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // The full list is filled as soon as its view exists, after the layout manager is in
        // place, and not on page visibility as the favorites page does.
        loadRingtones();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag, container, false);
        ButterKnife.bind(this, view);
        MyApplications.getInstance().ringtoneFragment = this;

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down, so the singleton drops its reference to this
        // fragment.
        MyApplications.getInstance().ringtoneFragment = null;
        super.onDestroyView();
    }

    /**
     * Binds RingtoneItem rows from a list it holds by reference, so removals and flag changes made
     * here show in the caller's list, such as the singleton's favorites or search results.
     * fromFavorite decides whether un-hearting a row removes it, and it is forwarded to
     * SetRingtoneActivity.
     */
    public static class RingtoneAdapter1 extends RecyclerView.Adapter<RingtoneAdapter1.RingtoneViewHolder> {
        private Context context;
        private FavoritePrefs favoritePrefs;
        private ProgressUpdater progressUpdater;
        private ArrayList<RingtoneItem> ringtones;
        /**
         * -1 means no row of this adapter is playing; otherwise it holds the adapter position
         * whose row receives the progress updater.
         */
        private int playingPosition;
        private boolean fromFavorite;

        public RingtoneAdapter1(Context context, ArrayList<RingtoneItem> ringtones, boolean fromFavorite) {
            this.context = context;
            this.ringtones = ringtones;
            this.fromFavorite = fromFavorite;
            favoritePrefs = new FavoritePrefs(context);
            playingPosition = -1;
            progressUpdater = new ProgressUpdater();
            // Building a new adapter, as a search or reload does, silences the shared player;
            // reset returns it to the idle state.
            if (MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying()) {
                MainActivity.mediaPlayer.stop();
                MainActivity.mediaPlayer.reset();
            }
        }

        private void removeRingtone(RingtoneItem ringtoneItem) {
            // The index is looked up at click time, because earlier removals may have moved the
            // item away from the position it was bound at.
            final int position = ringtones.indexOf(ringtoneItem);
            ringtones.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows below, so their listeners get their new positions.
            notifyItemRangeChanged(position, ringtones.size() - position);
        }

        /**
         * MediaPlayer.create returns a prepared player, so start() can follow directly. On
         * completion the player is released and nulled, playingPosition goes back to -1, which
         * makes ProgressUpdater's next run stop itself, and the item's row shows its play icon again.
         */
        private void playRingtone(RingtoneItem ringtoneItem) {
            // Overwrites the static player reference; playRingtoneAt has already stopped and
            // released the previous player before calling this.
            MainActivity.mediaPlayer = MediaPlayer.create(context, ringtoneItem.getResId());
            MainActivity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    progressUpdater.holder.progressBar.removeCallbacks(progressUpdater);
                    progressUpdater.holder.progressBar.setProgress(0);
                    MainActivity.mediaPlayer.release();
                    MainActivity.mediaPlayer = null;
                    playingPosition = -1;
                    ringtoneItem.setPlaying(false);
                    notifyDataSetChanged();
                }
            });

            MainActivity.mediaPlayer.start();

        }

        @Override
        public void onBindViewHolder(final RingtoneViewHolder holder, final int position) {
            final RingtoneItem item = ringtones.get(position);

            // Rows are recycled. Only the row at playingPosition gets the updater. Every other row
            // resets to 0, and the row that held the updater drops it, so a reused view never shows
            // another item's progress. The updater is one runnable on the window's shared handler,
            // so any other row removing it would stop the playing row too.
            if (position == playingPosition) {

                progressUpdater.holder = holder;
                holder.progressBar.post(progressUpdater);
            } else {
                if (holder == progressUpdater.holder) {
                    holder.progressBar.removeCallbacks(progressUpdater);
                }
                holder.progressBar.setProgress(0);
            }
            // Rows alternate progress drawables by position parity: even positions take
            // bag_progress and odd ones bag_progress2, so row 3 gets bag_progress2.
            if (position % 2 == 0) {
                holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.bag_progress));
            } else {
                holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.bag_progress2));
            }
            holder.tvRingtoneName.setText(item.getName());
            // The play and pause icons follow the item's isPlaying flag, which playRingtoneAt,
            // pauseRingtone and completion keep up to date.
            if (!item.isPlaying()) {
                holder.ivPlay.setVisibility(View.VISIBLE);
                holder.ivPause.setVisibility(View.GONE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
                holder.ivPause.setVisibility(View.VISIBLE);
            }
            if (item.isFavorite()) {
                holder.sbFavorite.setSelected(true);

            } else {
                holder.sbFavorite.setSelected(false);
            }
            // The branch is picked from the view's selected state, which the bind above sets from
            // item.isFavorite().
            holder.sbFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.sbFavorite.isSelected()) {
                        holder.sbFavorite.setSelected(false);
                        item.setFavorite(false);
                        // Stored by item id through FavoritePrefs as well as on the in-memory
                        // item.
                        favoritePrefs.setFavorite(item.getId(), false);
                        // On the favorites page the row leaves the list at once; on the full list
                        // it stays with an empty heart.
                        if (fromFavorite) {
                            removeRingtone(item);
                        }
                    } else {
                        holder.sbFavorite.setSelected(true);
                        item.setFavorite(true);
                        favoritePrefs.setFavorite(item.getId(), true);
                        holder.sbFavorite.f(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }
                        });
                    }
                }
            });
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the bind-time position with the page flag; the progress bar listener
                    // below does the same, so a click anywhere on the row opens the screen.
                    openSetRingtone(position);
                }
            });
            holder.progressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSetRingtone(position);
                }
            });
            holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order matters: playRingtoneAt creates the new player, so getDuration below
                    // reads the new ringtone's length and the bar's max is set before the updater
                    // starts posting.
                    playRingtoneAt(position, holder);
                    holder.ivPlay.setVisibility(View.GONE);
                    holder.ivPause.setVisibility(View.VISIBLE);
                    holder.progressBar.setMax(MainActivity.mediaPlayer.getDuration());
                    // playRingtoneAt already pointed the updater at this holder and set its
                    // position equal to playingPosition, so run() keeps rescheduling itself.
                    holder.progressBar.post(progressUpdater);
                }
            });
            holder.ivPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pauseRingtone(position);
                    holder.ivPlay.setVisibility(View.VISIBLE);
                    holder.ivPause.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public RingtoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ringtone, parent, false);
            return new RingtoneViewHolder(view);
        }

        /**
         * Clears the item's playing flag and stops the shared player when it is running, then
         * rebinds every row so the icons follow the flags. On a row that is not playing, only the
         * rebind happens.
         */
        void pauseRingtone(int position) {
            RingtoneItem ringtoneItem = ringtones.get(position);
            if (ringtoneItem.isPlaying()) {
                ringtoneItem.setPlaying(false);
                if (MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying()) {
                    MainActivity.mediaPlayer.stop();
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Makes the given position the only playing item in this list by clearing every other
         * item's flag. Example: tapping play on row 2 while row 0 plays clears row 0's flag, stops
         * and releases the old player, moves the updater to row 2's holder and starts the new
         * ringtone.
         */
        void playRingtoneAt(int position, RingtoneViewHolder holder) {
            RingtoneItem ringtoneItem = ringtones.get(position);


            // A player that finished on its own was already released and nulled in onCompletion,
            // so only one that is still running needs stopping here.
            if (MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying()) {
                MainActivity.mediaPlayer.stop();
                MainActivity.mediaPlayer.reset();
            }
            for (int i = 0; i < ringtones.size(); i++) {
                if (ringtones.get(i) != ringtoneItem) {
                    ringtones.get(i).setPlaying(false);
                }
            }
            ringtoneItem.setPlaying(true);
            this.playingPosition = position;
            // Detach the progress bar from the previous item and free the old player
            if (MainActivity.mediaPlayer != null) {
                if (progressUpdater.holder != null) {
                    progressUpdater.holder.progressBar.removeCallbacks(progressUpdater);
                    progressUpdater.holder.progressBar.setProgress(0);
                }
                // Released before playRingtone replaces the static reference, because once
                // replaced the old player could no longer be reached to free it.
                MainActivity.mediaPlayer.release();
            }
            progressUpdater.holder = holder;
            // Making the updater's position equal to playingPosition is what lets
            // ProgressUpdater.run keep rescheduling; any later change to playingPosition makes it
            // stop.
            progressUpdater.setPosition(position);
            playRingtone(ringtoneItem);

            // Rebinds all rows: the playing row picks up the updater through onBindViewHolder, and
            // rows whose flags were cleared switch back to the play icon.
            notifyDataSetChanged();


        }


        /**
         * Starts SetRingtoneActivity with the row position and the page flag as extras, then shows
         * the interstitial held by the application singleton.
         */
        void openSetRingtone(int position) {
            Intent intent = new Intent(context, SetRingtoneActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("isFromFavorite", fromFavorite);
            context.startActivity(intent);
            MyApplications.getInstance().interstitialAds.showInterstitial();
        }

        @Override
        public int getItemCount() {
            return ringtones.size();
        }

        // Refreshes the playing item's progress bar every 100 ms while it plays
        private class ProgressUpdater implements Runnable {
            /**
             * The row whose bar is updated; it is set by playRingtoneAt and onBindViewHolder and
             * read by onCompletion to clear the bar.
             */
            RingtoneViewHolder holder;
            int position;

            public void setPosition(int position) {
                this.position = position;
            }

            @Override
            public void run() {
                // Runs on the main thread through the view's handler, and each run reschedules
                // itself 100 ms later, so a 3 s ringtone gets about 30 updates. When the player is
                // gone or playingPosition has moved off this position, the runnable removes itself
                // and stops.
                if (MainActivity.mediaPlayer != null && position == playingPosition) {
                    holder.progressBar.setMax(MainActivity.mediaPlayer.getDuration());
                    holder.progressBar.setProgress(MainActivity.mediaPlayer.getCurrentPosition());
                    holder.progressBar.postDelayed(this, 100);
                } else {
                    holder.progressBar.removeCallbacks(progressUpdater);
                }
            }
        }

        /**
         * ButterKnife.bind in the constructor fills these fields through
         * RingtoneFragment$RingtoneAdapter1$RingtoneViewHolder_ViewBinding, so they are set as
         * soon as the holder exists.
         */
        class RingtoneViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.progressBar)
            ProgressBar progressBar;

            @BindView(R.id.iv_play)
            ImageView ivPlay;

            @BindView(R.id.iv_pause)
            ImageView ivPause;

            @BindView(R.id.tv_ringtoneName)
            TextView tvRingtoneName;

            @BindView(R.id.sb_favorite)
            XplosionView sbFavorite;

            @BindView(R.id.relativeLayout)
            RelativeLayout relativeLayout;

            RingtoneViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
                v.setTag(v);
            }
        }
    }
}
