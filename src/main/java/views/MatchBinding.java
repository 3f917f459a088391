/*
 * Holds a match row's views as untyped fields, null until assigned.
 */
package views;

/**
 * Views of a match row, assigned one by one after the row is inflated.
 */
public final class MatchBinding {
    public Object team1Logo;
    public Object team1Name;
    public Object team2Logo;
    public Object team2Name;
    public Object glowAnimation;
    public Object watchButton;
}
