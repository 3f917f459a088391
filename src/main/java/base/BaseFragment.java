/*
 * Fixes the call order for the screens. The framework's onCreateView forwards to the two-argument
 * version, and onViewCreated then runs loadContent, so a fetch always starts after the view is
 * bound.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the four screens: each inflates and binds its view in the two-argument onCreateView,
 * and starts its fetch in loadContent once that view exists.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void loadContent();

    /**
     * Marked final so subclasses cannot skip the forwarding; savedInstanceState is dropped.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadContent();
    }
}
