package app.profile.install;

/**
 * One operation of a profile install.
 */
public final class ProfileEntry {
}
