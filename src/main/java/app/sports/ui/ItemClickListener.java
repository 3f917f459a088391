/*
 * Handles a tap according to kind. Stream rows hand their link to d_2.M. Channel and match rows
 * enqueue a server fetch with this same object as the Retrofit callback. The answer returns here
 * and is shown as a one-column RecyclerView of servers inside an AlertDialog. Any unsuccessful or
 * failed call ends in one toast. Every path reaches the context through adapter(), so owner has to
 * match kind.
 */
package app.sports.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvazo.R;
import com.syvazo.models.channel_servers.ChannelServerEntity;
import com.syvazo.models.channel_servers.ChannelServersModel;
import com.syvazo.models.channels.ChannelEntity;
import com.syvazo.models.match_servers.MatchServerEntity;
import com.syvazo.models.match_servers.MatchServersModel;
import com.syvazo.models.matches.MatchEntity;

import core.AppContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One click listener for four rows, told apart by kind: 0 a channel server and 2 a match server
 * open their stream link; 1 a channel card and 3 a live match's watch button fetch their servers
 * and list them as buttons.
 */
public final class ItemClickListener implements View.OnClickListener, Callback {
    /**
     * Either the SportsAdapter itself or a holder: a ChannelViewHolder when kind is 1, and a
     * ChannelServerViewHolder otherwise.
     */
    public final Object owner;
    public final Object item;
    public final int kind;

    public ItemClickListener(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    private SportsAdapter adapter() {
        if (owner instanceof SportsAdapter) {
            return (SportsAdapter) owner;
        }
        // Any kind other than 1 with an owner that is not an adapter is cast to
        // ChannelServerViewHolder, so a mismatched owner throws ClassCastException.
        return kind == 1 ? ((ChannelViewHolder) owner).adapter : ((ChannelServerViewHolder) owner).adapter;
    }

    @Override
    public void onClick(View view) {
        SportsAdapter adapter = adapter();
        switch (kind) {
            case 0:
                com.bumptech.glide.d_2.M(adapter.context, ((ChannelServerEntity) item).getStreamLink());
                return;
            case 1:
                // Builds the container if needed, because only its constructor sets the static api
                // field.
                AppContainer.getInstance(adapter.context);
                AppContainer.api.getChannelServers(((ChannelEntity) item).getId()).enqueue(this);
                return;
            case 2:
                com.bumptech.glide.d_2.M(adapter.context, ((MatchServerEntity) item).getStreamLink());
                return;
            default:
                AppContainer.getInstance(adapter.context);
                AppContainer.api.getMatchServers(((MatchEntity) item).getId()).enqueue(this);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A non-2xx status or an empty body goes through onFailure with a null Throwable, so both
        // paths show the same toast.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
            return;
        }
        SportsAdapter adapter = adapter();
        RecyclerView servers = new RecyclerView(adapter.context);
        servers.setLayoutManager(new LinearLayoutManager(adapter.context));
        if (kind == 1) {
            servers.setAdapter(new SportsAdapter(adapter.context, ((ChannelServersModel) response.body()).getData().getChannelServers(), 0));
        } else {
            servers.setAdapter(new SportsAdapter(adapter.context, ((MatchServersModel) response.body()).getData().getMatchServers(), 3));
        }
        new AlertDialog.Builder(adapter.context).setTitle(R.string.servers_title).setView(servers).show();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Toast.makeText(adapter().context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
