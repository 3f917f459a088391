// Stand-in for appcompat's internal hover task under its obfuscated name (no package serves it):
// hovering an item of a menu closes the menu shown after it.
package k;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class e implements Runnable {
    public final f_2 next;

    public e(Object callback, f_2 next, MenuItem item, MenuBuilder menu) {
        this.next = next;
    }

    /**
     * Unlike appcompat's task, never opens the hovered item's submenu.
     */
    @Override
    public void run() {
        if (next != null) {
            next.b.close(false);
        }
    }
}
