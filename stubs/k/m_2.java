// Stand-in for appcompat's internal menu builder under its obfuscated name (no package serves it):
// only what the app's IndexedCallback touches: the root menu (k) and closing (c).
package k;

public class m_2 {
    public boolean closed;

    public m_2 k() {
        return this;
    }

    public void c(boolean closeAllMenus) {
        closed = true;
    }
}
