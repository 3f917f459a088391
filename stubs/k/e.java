// Stand-in for appcompat's internal hover task under its obfuscated name (no package serves it):
// hovering an item of a menu closes the menu shown after it.
package k;

public final class e implements Runnable {
    public final Object callback;
    public final f_2 next;
    public final o_2 item;
    public final m_2 menu;

    public e(Object callback, f_2 next, o_2 item, m_2 menu) {
        this.callback = callback;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.c(false);
        }
    }
}
