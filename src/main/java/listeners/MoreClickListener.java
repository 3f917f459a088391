/*
 * Handles the two settings tiles by index; every tile other than 0 opens the privacy policy link
 * in another app through d_2.B.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.syvazo.R;
import com.syvazo.fragments.MoreFragment;

/**
 * Tiles of the settings screen: 0 shows the about text, 1 opens the privacy policy.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final MoreFragment fragment;
    public final int tile;

    public MoreClickListener(MoreFragment fragment, int tile) {
        this.fragment = fragment;
        this.tile = tile;
    }

    @Override
    public void onClick(View view) {
        if (tile == 0) {
            // A null listener on the OK button makes it simply close the dialog.
            new AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.about_app).setMessage(R.string.about_text).setPositiveButton(android.R.string.ok, null).show();
        } else {
            com.bumptech.glide.d_2.B(fragment.requireContext(), fragment.getString(R.string.privacy_policy_url));
        }
    }
}
