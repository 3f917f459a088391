// Stand-in for appcompat's internal sub-menu under its obfuscated name (no package serves it):
// the parent menu (E) and the item that opens it (F); its root is the parent's root.
package k;

public class E_2 extends m_2 {
    public final m_2 E;
    public final o_2 F;

    public E_2(m_2 parent, o_2 item) {
        this.E = parent;
        this.F = item;
    }

    @Override
    public m_2 k() {
        return E.k();
    }
}
