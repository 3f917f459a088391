/*
 * Starts ACTION_VIEW intents for links. If no app can handle the intent, startActivity throws
 * ActivityNotFoundException, and neither method catches it.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links in other apps.
 */
public final class d_2 {
    /** Opens a link. */
    public static void B(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens a video or stream link in a player. */
    public static void M(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
    }
}
