/*
 * Holds exposure-tracking state for one list item: its position, whether isExplosured has been
 * set, and the recorded explosureTime. The public fields and the accessors read and write the same
 * values.
 */
package com.lannevel.poros.analytics.utils;

import com.lannevel.poros.entity.BaseBean;

public class ExposeData extends BaseBean {

    public int position;

    public boolean isExplosured;

    public long explosureTime;

    public long getExplosureTime() {
        return explosureTime;
    }

    public boolean isExplosured() {
        return isExplosured;
    }

    public void setExplosureTime(long explosureTime) {
        this.explosureTime = explosureTime;
    }

    public void setExplosured(boolean explosured) {
        isExplosured = explosured;
    }
}
