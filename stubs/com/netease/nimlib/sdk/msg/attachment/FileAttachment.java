package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the NIM SDK's FileAttachment: lets the app's code run; no IM service, so nothing
 * is uploaded or downloaded. It holds the local file's path, name, size and extension, its remote
 * address and the thumbnail's path.
 */
public class FileAttachment implements MsgAttachment {

    protected String path;
    protected String thumbPath;
    protected String url;
    protected String displayName;
    protected long size;
    protected String extension;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Where the thumbnail is (null until one is made). */
    public String getThumbPath() {
        return thumbPath;
    }

    /** Where a thumbnail made from the file should be written: beside the file. */
    public String getThumbPathForSave() {
        return path == null ? null : path + ".thumb";
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /** Where the file is on the IM server's storage (null: never uploaded). */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The file's name as shown to the user. */
    public String getDisplayName() {
        return displayName;
    }

    /** The file's size in bytes. */
    public long getSize() {
        return size;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            if (!send && path != null) {
                json.put("path", path);
            }
            if (url != null) {
                json.put("url", url);
            }
            if (displayName != null) {
                json.put("name", displayName);
            }
            json.put("size", size);
            if (extension != null) {
                json.put("ext", extension);
            }
            putExtra(json);
        } catch (JSONException ignored) {
            // put() only throws for non-finite numbers, which these fields never hold
        }
        return json.toString();
    }

    /** Subclasses add their own fields to the JSON. */
    protected void putExtra(JSONObject json) throws JSONException {
    }
}
