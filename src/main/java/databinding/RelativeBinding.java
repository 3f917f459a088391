/*
 * Bundles the views of a list screen. The constructor only stores them and every field is final,
 * so each inflation of a screen gets a new binding.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of a list screen: the list, its empty message, a text shown with a loaded list, and the
 * loading indicator.
 */
public final class RelativeBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final TextView contentView;
    public final SpinKitView progressView;

    public RelativeBinding(RelativeLayout root, RecyclerView recyclerView, TextView emptyView, TextView contentView, SpinKitView progressView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.contentView = contentView;
        this.progressView = progressView;
    }
}
