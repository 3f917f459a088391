// Stand-in for appcompat's internal cascading-menu entry under its obfuscated name (no package
// serves it): the menu it shows (b).
package k;

import androidx.appcompat.view.menu.MenuBuilder;

public class f_2 {
    public final MenuBuilder b;

    public f_2(MenuBuilder menu) {
        this.b = menu;
    }
}
