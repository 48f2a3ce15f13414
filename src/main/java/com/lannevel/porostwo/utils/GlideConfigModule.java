/*
 * Glide app module that swaps the GlideUrl-to-InputStream loader for OkHttp's, so Glide's URL
 * fetches go through OkHttp.
 */
package com.lannevel.porostwo.utils;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

public class GlideConfigModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace, rather than append, drops Glide's default URL loaders for this model and data
        // pair.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory());
        Log.d("当前GlideModule",this.getClass().toString());
    }


}
