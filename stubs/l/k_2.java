// Stand-in for appcompat's internal action-menu presenter under its obfuscated name (no package
// serves it): its own menu (h) and the callback it reports to (j).
package l;

import k.m_2;
import k.x_2;

public class k_2 {
    public m_2 h;
    public x_2 j;
}
