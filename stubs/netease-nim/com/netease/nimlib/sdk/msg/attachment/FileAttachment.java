// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * An attachment that is a file: its local path, size, name and the address it is fetched from.
 * In-process nothing is uploaded, so the address is the file's own file: URI.
 */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String url;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public FileAttachment(String attach) {
        JSONObject json = parse(attach);
        path = json.optString("path", null);
        size = json.optLong("size");
        url = json.optString("url", null);
        displayName = json.optString("name", null);
        extension = json.optString("ext", null);
        load(json);
    }

    /** Takes the file as the attachment's content; called when a message is built from a file. */
    public void setFile(File file, String name) {
        path = file.getAbsolutePath();
        size = file.length();
        url = file.toURI().toString();
        displayName = name != null ? name : file.getName();
        int dot = file.getName().lastIndexOf('.');
        extension = dot >= 0 ? file.getName().substring(dot + 1) : null;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getOriginalUrl() {
        return url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFileName() {
        return displayName;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            if (!send) json.put("path", path);
            json.put("size", size);
            json.put("url", url);
            json.put("name", displayName);
            json.put("ext", extension);
            save(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** Reads the fields a subclass adds. */
    protected void load(JSONObject json) {
    }

    /** Writes the fields a subclass adds. */
    protected void save(JSONObject json) throws JSONException {
    }

    private static JSONObject parse(String attach) {
        try {
            return attach == null || attach.isEmpty() ? new JSONObject() : new JSONObject(attach);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
