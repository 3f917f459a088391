/*
 * Shows only a SpinKit indicator and cannot be cancelled by back or outside taps, so code has to
 * call dismiss.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * A dialog with a spinning indicator, shown while an answer is being sent.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new SpinKitView(context));
        setCancelable(false);
    }
}
