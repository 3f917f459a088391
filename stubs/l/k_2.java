// Stand-in for appcompat's internal action-menu presenter under its obfuscated name (its own menu
// and callback are not public there): its own menu (h) and the callback it reports to (j).
package l;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class k_2 {
    public MenuBuilder h;
    public MenuPresenter.Callback j;
}
