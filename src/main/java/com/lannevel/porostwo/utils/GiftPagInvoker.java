/*
 * Function1 adapter that captures everything AvatarFrameUtil.loadAvatarFrameChecked needs except
 * one Boolean, and supplies that Boolean when invoked. The constructor stores every argument
 * except marker.
 */
package com.lannevel.porostwo.utils;

import com.lannevel.im.kit.bean.GiftBean;

import functions.Function1;
import callback.Callback2;

import org.libpag.PAGImageView;

public final class GiftPagInvoker implements Function1 {

    public final PAGImageView pagImageView;
    public final String pagPath;
    public final Callback2 loader;
    public final GiftBean gift;
    public final String tag;
    public final boolean repeatable;
    public GiftPagInvoker(PAGImageView view, String path, Callback2 loader, GiftBean giftBean, String tagName, boolean isRepeatable, InvokerMarker marker) {
        this.pagImageView = view;
        this.pagPath = path;
        this.loader = loader;
        this.gift = giftBean;
        this.tag = tagName;
        this.repeatable = isRepeatable;
    }
    @Override
    public final Object invoke(Object value) {
        // The argument is cast to Boolean, so invoking with any other non-null type throws
        // ClassCastException; the result of the util call is returned as is.
        return AvatarFrameUtil.loadAvatarFrameChecked(pagImageView, pagPath, loader, gift, tag, repeatable, null, (Boolean) value);
    }
}
