/*
 * Stand-in for a native-ad wrapper library that no registry serves. There is no ad network here,
 * so it adds no ad rows: it shows the wrapped adapter's rows and passes on its change
 * notifications.
 */
package x5;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @SuppressWarnings("unchecked")
    b_2(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    /** Builder: ad unit id, the adapter to wrap, the ad style and how often an ad would show. */
    public static class c_2 {
        private final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;

        private c_2(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
            this.adapter = adapter;
        }

        public static c_2 c(String adUnitId, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, String style) {
            return new c_2(adapter);
        }

        public c_2 a(int interval) {
            return this;
        }

        public b_2 b() {
            return new b_2(adapter);
        }
    }
}
