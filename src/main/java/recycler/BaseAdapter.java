/*
 * Stamps each holder with its view type and the attached list before delegating to the
 * two-argument bind.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter base that tells each holder, before it is bound, its row type and the list it is in.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Payloads are ignored, so partial updates become full binds; a list attached later replaces
     * the stored one.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        holder.viewType = holder.getItemViewType();
        holder.recyclerView = recyclerView;
        onBindViewHolder(holder, position);
    }
}
