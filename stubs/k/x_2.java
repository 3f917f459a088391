// Stand-in for appcompat's internal menu-presenter callback under its obfuscated name (no package
// serves it): a menu closed (a), a sub-menu opened (b).
package k;

public interface x_2 {
    void a(m_2 menu, boolean closeAllMenus);

    boolean b(m_2 subMenu);
}
