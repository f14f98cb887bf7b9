/*
 * Shows the favorites page, a vertical list of the ringtones whose favorite flag is set, plus a
 * name filter over that list. The list is rebuilt from the loader each time the page becomes
 * visible, and both the favorites and the search results are kept as shared state on the
 * application singleton. The fragment registers itself on that singleton while its view exists.
 * onCreateView must run first so the bound RecyclerView exists; onViewCreated then sets its layout
 * manager and, if the page is already visible, triggers the first load.
 */
package fun.dorlavik.undertakerringtones.fragments;

import model.RingtoneItem;
import data.PermissionHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fun.dorlavik.undertakerringtones.MyApplications;
import fun.dorlavik.undertakerringtones.R;
import fun.dorlavik.undertakerringtones.fragments.RingtoneFragment.RingtoneAdapter1;

import java.util.ArrayList;

public class FavoritFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RingtoneAdapter1 adapter;
    private PermissionHelper ringtoneLoader = new PermissionHelper();

    /**
     * Reloads favorites every time this page becomes visible, so hearts toggled on the full list
     * show up here. A pager may mark the page visible before its view exists; onViewCreated loads
     * it then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            MyApplications.getInstance().favorites = ringtoneLoader.load(getContext());
            // Keep only the ringtones marked as favorite
            for (int i = 0; i < MyApplications.getInstance().favorites.size(); i++) {
                if (!MyApplications.getInstance().favorites.get(i).isFavorite()) {
                    MyApplications.getInstance().favorites.remove(i);
                    i--;
                }
            }
            // The adapter gets the favorite flag set, so un-hearting a row on this page also
            // removes it from the favorites list.
            adapter = new RingtoneAdapter1(getContext(), MyApplications.getInstance().favorites, true);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Case-insensitive substring match over the current favorites, written to a fresh list on the
     * singleton. The length test skips names shorter than the query, which could not contain it
     * anyway, and an empty query matches every favorite. s must be non-null, since its length is
     * read first.
     */
    public void filterByName(String s) {
        int length = s.length();
        MyApplications.getInstance().favoriteSearchResults = new ArrayList<>();
        for (RingtoneItem item : MyApplications.getInstance().favorites) {
            if (length <= item.getName().length() && item.getName().toLowerCase().contains(s.toLowerCase())) {
                MyApplications.getInstance().favoriteSearchResults.add(item);
            }
        }
        // The results adapter gets the favorite flag cleared, so un-hearting a row in the results
        // updates the item and preference but leaves the row in place.
        adapter = new RingtoneAdapter1(getContext(), MyApplications.getInstance().favoriteSearchResults, false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // getView() already returns the new view at this point, so the replayed call passes its
        // null check and performs the first load.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag, container, false);
        ButterKnife.bind(this, view);
        MyApplications.getInstance().favoritFragment = this;

        return view;
    }


    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down, so the singleton does not keep pointing at a
        // fragment whose list view is being destroyed.
        MyApplications.getInstance().favoritFragment = null;
        super.onDestroyView();
    }
}
