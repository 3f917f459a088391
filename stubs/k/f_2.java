// Stand-in for appcompat's internal cascading-menu entry under its obfuscated name (no package
// serves it): the menu it shows (b).
package k;

public class f_2 {
    public final m_2 b;

    public f_2(m_2 menu) {
        this.b = menu;
    }
}
