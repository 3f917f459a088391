// Stand-in for an internal page-change callback under its obfuscated name (no package serves it):
// page selected (i), scroll state (j), page scrolled (k).
package l;

public interface X_2 {
    void i(int position);

    void j(int state);

    void k(int position, float offset);
}
