package com.bytedance.sdk.dp;

import java.io.Serializable;

/** Stand-in for the short-drama SDK's drama: one drama of the catalog (data/dramas.json). */
public class DPDrama implements Serializable {
    public long id;
    public String title;
    public String coverImage;
    /** 0 finished, 1 still airing. */
    public int status;
    public int total;
    /** The episode last played (1 when none was). */
    public int index;
    /** The category. */
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
    public long createTime;
    /** When an episode of it was last played (ms), 0 when never. */
    public long actionTime;

    @Override
    public String toString() {
        return "DPDrama{id=" + id + ", title=" + title + ", index=" + index + "/" + total + "}";
    }
}
