// Stand-in for appcompat's internal menu item under its obfuscated name (no package serves it).
package k;

public class o_2 {
}
