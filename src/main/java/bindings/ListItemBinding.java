/*
 * Serves either as a view-holder binding or, for kind 10, as the Retrofit callback of a
 * competition answer. In the callback form, root holds the CompetitionClickListener and view holds
 * the loading dialog. Both outcomes dismiss that dialog before showing a toast.
 */
package bindings;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import app.sports.ui.CompetitionClickListener;

import com.google.android.material.button.MaterialButton;
import com.syvazo.R;
import com.syvazo.models.CommonModel;

import core.AppContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds a server-button row (the button is its root, image and label) or a league header (card,
 * logo, name). Kind 10 is instead the answer callback of a competition: it holds the submit
 * listener and its loading dialog.
 */
public final class ListItemBinding implements Callback {
    public final int kind;
    public final Object root;
    public final Object view;
    public final Object label;

    public ListItemBinding(Object root, Object view, Object label) {
        this.kind = 0;
        this.root = root;
        this.view = view;
        this.label = label;
    }

    /**
     * This constructor builds the callback form, and label stays null.
     */
    public ListItemBinding(Object owner, Object dialog, int kind) {
        this.kind = kind;
        this.root = owner;
        this.view = dialog;
        this.label = null;
    }

    /**
     * The item layout is a single MaterialButton, so that one view fills root, view and label.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        MaterialButton button = (MaterialButton) inflater.inflate(R.layout.item_server, parent, false);
        return new ListItemBinding(button, button, button);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // An unsuccessful status or an empty body is handled like a failed call.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
            return;
        }
        CompetitionClickListener listener = (CompetitionClickListener) root;
        ((Dialog) view).dismiss();
        AppContainer.getInstance(listener.holder.adapter.context);
        // Stores competition_<id> as true, for example competition_12, so the flag persists in
        // preferences.
        AppContainer.preferences.edit().putBoolean("competition_" + listener.competition.getid(), true).apply();
        Toast.makeText(listener.holder.adapter.context, ((CommonModel) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
        // The rebind reads the stored flag and shows the row as submitted.
        listener.holder.adapter.notifyDataSetChanged();
    }

    /**
     * A failed answer leaves the flag unset, so the row can be submitted again.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        CompetitionClickListener listener = (CompetitionClickListener) root;
        ((Dialog) view).dismiss();
        Toast.makeText(listener.holder.adapter.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
