/*
 * Binds and unbinds RingtoneFragment's list view: the constructor looks up the RecyclerView by id
 * in the given root view and assigns it to the fragment's field. unbind clears that field and this
 * object's target, so a second unbind throws IllegalStateException.
 */
package fun.dorlavik.undertakerringtones.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fun.dorlavik.undertakerringtones.R;

public class RingtoneFragment_ViewBinding implements Unbinder {
    private RingtoneFragment target;

    public RingtoneFragment_ViewBinding(RingtoneFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RingtoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
