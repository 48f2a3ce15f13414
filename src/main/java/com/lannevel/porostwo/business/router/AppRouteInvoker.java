/*
 * Captures every argument needed to build a live voice room route and delays the build until
 * invoke is called. The constructor stores each value in a final field, and invoke passes them
 * all, in constructor order, to AppRouter.buildLiveVoiceRoute and returns its result. This lets
 * the object be handed around as a Callback2 and run later. No field changes after construction,
 * so repeated invoke calls send identical arguments.
 */
package com.lannevel.porostwo.business.router;

import com.lannevel.poros.entity.LiveTrackBean;

import callback.Callback2;

public final class AppRouteInvoker implements Callback2 {
    public final String appId;
    public final String path;
    public final String schema;
    public final String url;
    public final String token;
    public final String roomId;
    public final String userId;
    public final String title;
    /**
     * Boxed Integer and Boolean fields such as this one accept null, unlike the primitive int and
     * boolean fields, and they are forwarded unchanged.
     */
    public final Integer requestCode;
    public final Integer resultCode;
    public final boolean forceRefresh;
    public final boolean silent;
    public final boolean reportOnly;
    public final Integer status;
    public final LiveTrackBean liveTrackBean;
    public final boolean autoPlay;
    public final Boolean muted;
    public final String from;
    public final int mode;
    public final String name;
    public final String content;
    public final String pageName;
    public final String label;
    public final int position;
    public final boolean showDialog;
    /**
     * Forwarded to the router as the last argument; this class never calls it itself.
     */
    public final Callback2 callback;

    /**
     * Parameter order follows buildLiveVoiceRoute, not the order the fields are declared in; many
     * parameters share the type String, so swapping two of them still compiles and passes the
     * values in the wrong places.
     */
    public AppRouteInvoker(String appId, String roomId, String userId, int mode, String title, String token, String url, Integer status, String name, boolean autoPlay, Boolean muted, String content, int position, String from, boolean showDialog, boolean silent, String label, boolean reportOnly, String path, String schema, boolean forceRefresh, LiveTrackBean liveTrackBean, String pageName, Integer requestCode, Integer resultCode, Callback2 callback) {
        this.appId = appId;
        this.roomId = roomId;
        this.userId = userId;
        this.mode = mode;
        this.title = title;
        this.token = token;
        this.url = url;
        this.status = status;
        this.name = name;
        this.autoPlay = autoPlay;
        this.muted = muted;
        this.content = content;
        this.position = position;
        this.from = from;
        this.showDialog = showDialog;
        this.silent = silent;
        this.label = label;
        this.reportOnly = reportOnly;
        this.path = path;
        this.schema = schema;
        this.forceRefresh = forceRefresh;
        this.liveTrackBean = liveTrackBean;
        this.pageName = pageName;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.callback = callback;
    }

    /**
     * Each call builds the route again from the stored fields; nothing is cached between calls.
     */
    @Override // functions.Callback2
    public final Object invoke() {
        return AppRouter.buildLiveVoiceRoute(this.appId, this.roomId, this.userId, this.mode, this.title, this.token, this.url, this.status, this.name, this.autoPlay, this.muted, this.content, this.position, this.from, this.showDialog, this.silent, this.label, this.reportOnly, this.path, this.schema, this.forceRefresh, this.liveTrackBean, this.pageName, this.requestCode, this.resultCode, this.callback);
    }
}
