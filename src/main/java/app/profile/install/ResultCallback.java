package app.profile.install;

import java.io.Serializable;

/**
 * Callback interface for profileInstaller related results, which are returned asynchronously.
 */
public interface ResultCallback {

    /**
     * Called when the profile asset is found to be stored compressed.
     */
    void onProfileCompressed();

    /**
     * @param resultCode Result or error code of the install operation.
     * @param data       Additional data that will be received depending on the result code.
     */
    void onResult(int resultCode, Serializable data);
}
