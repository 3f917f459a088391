/*
 * Gathers unrelated callbacks in one class: Retrofit responses for the matches, channels and
 * competitions screens, menu presenter and hover events, a Play services task completion, and
 * profile install results. Each instance holds a kind, which picks the screen in the Retrofit
 * methods (11 channels, 12 competitions, anything else matches). It also holds a target that every
 * method casts to the type it needs. Only methods matching the target's type run without a
 * ClassCastException, so kind and target must be paired at construction. Hover enter posts a
 * delayed task keyed by the menu, and hover exit cancels it through the same target.
 */
package callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.install.ResultCallback;
import app.sports.ui.SportsAdapter;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.syvazo.R;
import com.syvazo.activities.MainActivity;
import com.syvazo.fragments.ChannelsFragment;
import com.syvazo.fragments.CompetitionsFragment;
import com.syvazo.fragments.MatchesFragment;
import com.syvazo.models.channels.ChannelEntity;
import com.syvazo.models.channels.ChannelsModel;
import com.syvazo.models.competitions.CompetitionEntity;
import com.syvazo.models.competitions.CompetitionsModel;
import com.syvazo.models.matches.MatchEntity;
import com.syvazo.models.matches.MatchItemModel;
import com.syvazo.models.matches.MatchLeague;
import com.syvazo.models.matches.MatchesModel;

import core.AppContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sorting.MatchOrderKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import l.X_2;

public class IndexedCallback implements ResultCallback, MenuItemHoverListener, OnCompleteListener, MenuPresenter.Callback, X_2, Callback {
    // Selects which of the shared callback behaviours this instance runs.
    public final int kind;
    /**
     * Set once; each method's cast decides its type: l.k_2 for menu close and open, k.g_2 for
     * hover, MainActivity for onComplete, ProfileInstallReceiver for onResult.
     */
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        // Closing a submenu closes its whole root menu, passing false, before the close is
        // forwarded to the target's j when j is set.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenter.Callback currentMenuView = ((l.k_2) target).j;
        if (currentMenuView != null) {
            currentMenuView.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        l.k_2 presenter = (l.k_2) target;
        // Returns false without forwarding when the opened menu is the target's h, and also when j
        // is null.
        if (menu == presenter.h) {
            return false;
        }
        ((SubMenuBuilder) menu).getItem().getClass();
        presenter.getClass();
        // The getClass() results above are discarded; the first throws NullPointerException when
        // the submenu's item is null.
        MenuPresenter.Callback currentMenuView = presenter.j;
        if (currentMenuView != null) {
            return currentMenuView.onOpenSubMenu(menu);
        }
        return false;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        k.g_2 popup = (k.g_2) target;
        // A null token clears every pending callback and message, so only the task posted by the
        // latest hover enter can run.
        popup.k_3.removeCallbacksAndMessages(null);
        ArrayList infos = popup.m;
        int size = infos.size();
        int index = 0;
        // Linear search for the entry whose b is the hovered menu. The index ends as -1 when none
        // matches, and the method then returns without posting anything.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((k.f_2) infos.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // With three entries and a match at index 2, nextIndex is 3 and nextInfo is null, so the
        // last entry passes null to k.e.
        k.f_2 nextInfo = nextIndex < infos.size() ? (k.f_2) infos.get(nextIndex) : null;
        k.e hoverTask = new k.e(this, nextInfo, item, menu);
        // The menu is the token, so onItemHoverExit() can cancel just this task. With an uptime of 10,000 ms the
        // task runs at 10,200 ms.
        popup.k_3.postAtTime(hoverTask, menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Kind 12 toasts on the competitions screen and 11 on channels. Every other kind,
        // including 14 from the no-argument constructor, casts target to MatchesFragment.
        switch (kind) {
            case 12:
                CompetitionsFragment competitionsFragment = (CompetitionsFragment) target;
                Toast.makeText(competitionsFragment.getContext(), competitionsFragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            case 11:
                ChannelsFragment channelsFragment = (ChannelsFragment) target;
                Toast.makeText(channelsFragment.getContext(), channelsFragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            default:
                MatchesFragment matchesFragment = (MatchesFragment) target;
                Toast.makeText(matchesFragment.getContext(), matchesFragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            default:
                MatchesFragment matchesFragment = (MatchesFragment) target;
                // A non-2xx status or a null body falls through to the error toast, leaving the
                // progress view visible.
                if (response.isSuccessful() && response.body() != null) {
                    matchesFragment.binding.progressView.setVisibility(View.GONE);
                    // An empty list shows emptyView and returns before contentView is made visible
                    // or an adapter is set.
                    if (((MatchesModel) response.body()).getData().getMatches().isEmpty()) {
                        matchesFragment.binding.emptyView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        matchesFragment.binding.contentView.setVisibility(View.VISIBLE);
                    }
                    List<MatchEntity> matches = ((MatchesModel) response.body()).getData().getMatches();
                    // Sorts the response's own list in place by the int key from MatchOrderKey.
                    matches.sort(Comparator.comparingInt(new MatchOrderKey()));
                    List<MatchItemModel> items = new ArrayList<>();
                    Set<Integer> leagueIdSet = new HashSet<>();
                    // Each league id gets one header item (type 0, no match) before its first
                    // match in sorted order, and every match becomes a type 1 item. Matches with
                    // leagues 7, 7, 9 give header 7, match, match, header 9, match.
                    for (MatchEntity match : matches) {
                        int leagueId = match.getLeagueId();
                        if (!leagueIdSet.contains(leagueId)) {
                            MatchLeague league = match.getLeague();
                            items.add(new MatchItemModel(0, null, league));
                            leagueIdSet.add(leagueId);
                        }
                        items.add(new MatchItemModel(1, match, null));
                    }
                    Context context = matchesFragment.getContext();
                    // Each successful response installs a new adapter, replacing any previous one.
                    SportsAdapter adapter = new SportsAdapter(context, items, 4);
                    matchesFragment.binding.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    return;
                }
                Toast.makeText(matchesFragment.getContext(), matchesFragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            case 12:
                CompetitionsFragment competitionsFragment = (CompetitionsFragment) target;
                // Success only hides the spinner. With competitions it sets a new adapter over the
                // response list; an empty list shows the empty text instead.
                if (response.isSuccessful() && response.body() != null) {
                    ((SpinKitView) competitionsFragment.binding.spinKitView).setVisibility(View.GONE);
                    if (((CompetitionsModel) response.body()).getData().getCompetitions().isEmpty()) {
                        ((TextView) competitionsFragment.binding.emptyTextView).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Context context = competitionsFragment.getContext();
                        List<CompetitionEntity> competitions = ((CompetitionsModel) response.body()).getData().getCompetitions();
                        SportsAdapter adapter = new SportsAdapter(context, competitions, 2);
                        ((RecyclerView) competitionsFragment.binding.recyclerView).setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                Toast.makeText(competitionsFragment.getContext(), competitionsFragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            case 11:
                ChannelsFragment channelsFragment = (ChannelsFragment) target;
                if (response.isSuccessful() && response.body() != null) {
                    channelsFragment.binding.progressView.setVisibility(View.GONE);
                    if (((ChannelsModel) response.body()).getData().getChannels().isEmpty()) {
                        channelsFragment.binding.emptyView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        channelsFragment.binding.contentView.setVisibility(View.VISIBLE);
                        Context context = channelsFragment.getContext();
                        List<ChannelEntity> channels = ((ChannelsModel) response.body()).getData().getChannels();
                        // This branch fills the adapter's context and items fields directly after
                        // construction instead of passing them to the constructor.
                        SportsAdapter adapter = new SportsAdapter(1);
                        adapter.context = context;
                        adapter.items = channels;
                        channelsFragment.binding.recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                Toast.makeText(channelsFragment.getContext(), channelsFragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The three X_2 methods do nothing for any kind.
     */
    @Override
    public void i(int value) {

    }

    @Override
    public void j(int value) {

    }

    @Override
    public void k(int value, float fraction) {

    }

    @Override
    public void onComplete(Task task) {

        // A failed task changes nothing; success stores isSubscribed as true. The getInstance
        // result is discarded and the static preferences field is used, and apply() writes
        // asynchronously.
        if (task.isSuccessful()) {
            AppContainer.getInstance((MainActivity) target).getClass();
            SharedPreferences.Editor edit =  AppContainer.preferences.edit();
            edit.putBoolean("isSubscribed",true);
            edit.apply();

        }
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        k.g_2 popup = (k.g_2) target;
        // The menu token removes only what onItemHoverEnter posted for this menu, and only if it
        // has not run yet.
        popup.k_3.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onResult(int resultCode, Serializable data) {


            // Default implementation simply logs the result code.

        String msg = "";
        // Codes without a case, such as 9, leave msg empty but are still logged and passed to the
        // receiver.
        switch (resultCode) {
            case 2 -> msg = "RESULT_ALREADY_INSTALLED";
            case 6 ->
                    msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            case 5 ->
                    msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            case 1 -> msg = "RESULT_INSTALL_SUCCESS";
            case 7 -> msg = "RESULT_IO_EXCEPTION";
            case 8 -> msg = "RESULT_PARSE_EXCEPTION";
            case 3 -> msg = "RESULT_UNSUPPORTED_ART_VERSION";
            case 4 -> msg = "RESULT_NOT_WRITABLE";
                case 10 -> msg =
                        "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                case 11 -> msg =
                        "RESULT_DELETE_SKIP_FILE_SUCCESS";

        }

        // Codes 7, 8 and 6 log as errors with data cast to Throwable, so for those codes data must
        // be a Throwable or null. Other codes log at debug level, and every code then reaches the
        // receiver.
        if (resultCode == 7
                || resultCode == 8
                || resultCode == 6) {
            android.util.Log.e("ProfileInstaller", msg, (Throwable) data);
        } else {
            android.util.Log.d("ProfileInstaller", msg);
        }
        // Notify receiver of result status.
        ((ProfileInstallReceiver) target).setResultCode(resultCode);

    }

    @Override
    public void onProfileCompressed() {
       // Only logs; no state changes.
       android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public IndexedCallback() {
        // Kind 14 has no case in either Retrofit method, so it takes the matches path there. The
        // target is an empty LinkedHashMap in access order (third argument true), so reading an
        // entry moves it to the end of iteration.
        kind = 14;
        target = new LinkedHashMap<>(0, 0.75F, true);
    }
}
