/*
 * Carries per-bind state; both fields are unset or stale until the adapter's three-argument bind
 * runs.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder base; viewType and recyclerView are set by BaseAdapter before each bind.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public int viewType;
    public RecyclerView recyclerView;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
