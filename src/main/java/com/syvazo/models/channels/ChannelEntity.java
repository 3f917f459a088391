/*
 * Filled by Gson from a channel object; id keys the servers request, and an image such as c1.png
 * is loaded from uploads/c1.png under the base address.
 */
package com.syvazo.models.channels;

/**
 * A channel; image is a path under the uploads address.
 */
public class ChannelEntity {
    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
