// Stand-in for appcompat's internal menu-item hover listener under its obfuscated name (no package
// serves it): hover enter (c) and exit (o).
package l;

import k.m_2;
import k.o_2;

public interface E0_2 {
    void c(m_2 menu, o_2 item);

    void o(m_2 menu, o_2 item);
}
