/*
 * Mutable record of one media file's path, name, type, duration and id.
 */
package com.pribelio.juangker.model;

public class MediaEntry {
    public String filePath;
    public String displayName;
    public String mimeType;
    public long duration;
    public long mediaId;
}
