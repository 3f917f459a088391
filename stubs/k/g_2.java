// Stand-in for appcompat's internal cascading popup under its obfuscated name (no package serves
// it): its handler for delayed hover tasks (k_3) and the menus it shows, in order (m).
package k;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class g_2 {
    public final Handler k_3 = new Handler(Looper.getMainLooper());
    public final ArrayList m = new ArrayList();
}
