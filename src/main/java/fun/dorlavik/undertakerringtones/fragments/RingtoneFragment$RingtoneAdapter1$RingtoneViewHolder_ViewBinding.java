/*
 * Connects a ringtone row's holder to its six child views. The constructor looks each one up by id
 * in the row view and stores it in the holder field of the matching type, and unbind nulls the
 * same six fields. findRequiredViewAsType is given a field description for its error message, so a
 * layout missing one of these ids fails while the holder is being built rather than later during
 * binding. unbind drops the target before clearing the fields, so a second call finds null and
 * throws IllegalStateException.
 */
package fun.dorlavik.undertakerringtones.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.dorlavik.undertakerringtones.R;

import uk.bandev.xplosion.XplosionView;

public class RingtoneFragment$RingtoneAdapter1$RingtoneViewHolder_ViewBinding implements Unbinder {
    private RingtoneFragment.RingtoneAdapter1.RingtoneViewHolder target;

    public RingtoneFragment$RingtoneAdapter1$RingtoneViewHolder_ViewBinding(RingtoneFragment.RingtoneAdapter1.RingtoneViewHolder target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        target.tvRingtoneName = Utils.findRequiredViewAsType(source, R.id.tv_ringtoneName, "field 'tvRingtoneName'", TextView.class);
        target.sbFavorite = Utils.findRequiredViewAsType(source, R.id.sb_favorite, "field 'sbFavorite'", XplosionView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RingtoneFragment.RingtoneAdapter1.RingtoneViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.ivPlay = null;
        target.ivPause = null;
        target.tvRingtoneName = null;
        target.sbFavorite = null;
        target.relativeLayout = null;
    }
}
