/*
 * Holds one competition: its timestamps, id, a status flag, a title and two link strings, each
 * with a plain getter and setter. The timestamps are typed OffsetDateTime, while MatchEntity keeps
 * its times as strings.
 */
package com.syvazo.models.competitions;

import java.time.OffsetDateTime;

public class CompetitionEntity {
    private OffsetDateTime createdAt;
    private OffsetDateTime expiresAt;
    private int id;
    /**
     * The flag uses getStatus rather than isStatus and defaults to false when never set.
     */
    private boolean status;
    /**
     * The accessors for this field are getTelegramurl and setTelegramurl, and likewise for
     * video_url and id (getid, setid). Anything that maps by accessor names therefore sees
     * telegramurl, videourl and id, while anything that reads fields sees the underscored names.
     */
    private String telegram_url;
    private String title;
    private String video_url;

    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    public OffsetDateTime getExpiresAt() {
        return expiresAt;
    }

    public boolean getStatus() {
        return status;
    }

    public String getTelegramurl() {
        return telegram_url;
    }

    public String getTitle() {
        return title;
    }

    public String getVideourl() {
        return video_url;
    }

    public int getid() {
        return id;
    }

    public void setCreatedAt(OffsetDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpiresAt(OffsetDateTime expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTelegramurl(String telegram_url) {
        this.telegram_url = telegram_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideourl(String video_url) {
        this.video_url = video_url;
    }

    public void setid(int id) {
        this.id = id;
    }
}
