/*
 * Carries an event's routing identity (process name, group, event name and type name), an optional
 * JSON payload and a multi-process flag. It flattens them to a Parcel so they can cross process
 * boundaries through IProcessCallback.
 */
package com.lannevel.poros.bus;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWrapper implements Parcelable {
    boolean multiProcess;
    String processName;
    String group;
    String event;
    String type;
    String json;

    public EventWrapper(String processName, String group, String event, String type, boolean multiProcess) {
        this(processName, group, event, type, null, multiProcess);
    }

    public EventWrapper(String processName, String group, String event, String type, String json, boolean multiProcess) {
        this.processName = processName;
        this.multiProcess = multiProcess;
        this.group = group;
        this.event = event;
        this.type = type;
        this.json = json;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, ending with the flag byte.
     * Changing one order without the other would put values into the wrong fields.
     */
    protected EventWrapper(Parcel in) {
        this.processName = in.readString();
        this.group = in.readString();
        this.event = in.readString();
        this.type = in.readString();
        this.json = in.readString();
        this.multiProcess = in.readByte() != 0;
    }
 
    String getKey() {
        // The parts are joined with no separator, and null parts become "null". For one type,
        // group "a" with event "bc" gives the same key as group "ab" with event "c".
        return this.group + this.event + this.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "{" +
                "processName='" + processName + '\'' +
                ", group='" + group + '\'' +
                ", event='" + event + '\'' +
                ", type='" + type + '\'' +
                ", json='" + json + '\'' +
                ", multiProcess=" + multiProcess +
                '}';
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.processName);
        dest.writeString(this.group);
        dest.writeString(this.event);
        dest.writeString(this.type);
        dest.writeString(this.json);
        // The boolean is stored as a single byte, 1 for true and 0 for false, matching the
        // readByte check in the Parcel constructor.
        dest.writeByte((byte) (multiProcess ? 1 : 0));
    }

    public static final Creator<EventWrapper> CREATOR = new Creator<EventWrapper>() {
        @Override
        public EventWrapper createFromParcel(Parcel source) {
            return new EventWrapper(source);
        }

        @Override
        public EventWrapper[] newArray(int size) {
            return new EventWrapper[size];
        }
    };
}
