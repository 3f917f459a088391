/*
 * Handles a click on one of a competition row's buttons, chosen by a type code fixed at
 * construction. SportsAdapter creates one listener per button on each bind: 0 for the telegram
 * button, 1 for the video button and 2 for submit. This code treats any value other than 0 and 1
 * as submit. Inputs, error slots and the context are all reached through the holder and its
 * adapter.
 */
package app.sports.ui;

import android.app.Dialog;
import android.os.Build;
import android.util.Patterns;
import android.view.View;

import bindings.ListItemBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvazo.models.competitions.CompetitionEntity;

import core.AppContainer;

import dialogs.LoadingDialog;

import layouts.CompetitionBinding;

import java.util.HashMap;

public final class CompetitionClickListener implements View.OnClickListener {
    /**
     * Codes 0 and 1 pass one of the competition's URLs to a helper along with the adapter's
     * context; any other code validates the form and submits it.
     */
    public final int type;
    public final CompetitionViewHolder holder;
    public final CompetitionEntity competition;

    public CompetitionClickListener(CompetitionViewHolder competitionViewHolder, CompetitionEntity competitionEntity, int i) {
        this.type = i;
        this.holder = competitionViewHolder;
        this.competition = competitionEntity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CompetitionEntity competitionEntity = this.competition;
        CompetitionViewHolder competitionViewHolder = this.holder;
        switch (i) {
            case 0:
                SportsAdapter sportsAdapter = competitionViewHolder.adapter;
                com.bumptech.glide.d_2.B(sportsAdapter.context, competitionEntity.getTelegramurl());
                return;
            case 1:
                SportsAdapter sportsAdapter2 = competitionViewHolder.adapter;
                com.bumptech.glide.d_2.M(sportsAdapter2.context, competitionEntity.getVideourl());
                return;
            default:
                // Both errors are cleared first, so a message from an earlier failed attempt does
                // not stay once the input is corrected.
                CompetitionViewHolder competitionViewHolder2 = this.holder;
                ((TextInputLayout) competitionViewHolder2.binding.emailLayout).setError(null);
                ((TextInputLayout) competitionViewHolder2.binding.answerLayout).setError(null);
                String email = ((TextInputEditText) competitionViewHolder2.binding.emailInput).getText().toString();
                String answer = ((TextInputEditText) competitionViewHolder2.binding.answerInput).getText().toString();
                CompetitionBinding competitionBinding = competitionViewHolder2.binding;
                SportsAdapter sportsAdapter3 = competitionViewHolder2.adapter;
                // Checks run in order and stop at the first failure, so only one message shows at
                // a time: empty email, then email format, then empty answer. Each message is a
                // string resource read through the adapter's context.
                if (email.trim().isEmpty()) {
                    ((TextInputLayout) competitionBinding.emailLayout).setError(sportsAdapter3.context.getString(2131886154));
                    return;
                }
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ((TextInputLayout) competitionBinding.emailLayout).setError(sportsAdapter3.context.getString(2131886171));
                    return;
                }
                if (answer.trim().isEmpty()) {
                    ((TextInputLayout) competitionViewHolder2.binding.answerLayout).setError(sportsAdapter3.context.getString(2131886108));
                    return;
                }
                // The loading dialog is shown before the request is queued, and it is handed
                // together with this listener to the object given to enqueue.
                Dialog loadingDialog = new LoadingDialog(sportsAdapter3.context);
                loadingDialog.show();
                String deviceModel = Build.MODEL;
                HashMap<String, Object> hashMap = new HashMap<>();
                // Email and answer are sent exactly as typed, without trimming, and user_dev
                // carries Build.MODEL.
                hashMap.put("competition_id", competitionEntity.getid());
                hashMap.put("email", email);
                hashMap.put("answer", answer);
                hashMap.put("user_dev", deviceModel);
                AppContainer.getInstance(sportsAdapter3.context);
                AppContainer.api.submitRequest(hashMap).enqueue(new ListItemBinding(this, loadingDialog, 10));
                return;
        }
    }
}
