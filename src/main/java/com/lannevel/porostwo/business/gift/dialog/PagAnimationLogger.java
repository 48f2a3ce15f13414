/*
 * Logs each PAG animation lifecycle event (start, end, cancel, repeat) at error level under one
 * fixed tag. Frame updates write nothing.
 */
package com.lannevel.porostwo.business.gift.dialog;

import android.util.Log;

import org.libpag.PAGView;

public class PagAnimationLogger implements PAGView.PAGViewListener {
    @Override
    public void onAnimationStart(PAGView pagView) {
        Log.e("SSSSSSS","onAnimationStart");
    }

    @Override
    public void onAnimationEnd(PAGView pagView) {
        Log.e("SSSSSSS","onAnimationEnd");

    }

    @Override
    public void onAnimationCancel(PAGView pagView) {
        Log.e("SSSSSSS","onAnimationCancel");

    }

    @Override
    public void onAnimationRepeat(PAGView pagView) {
        Log.e("SSSSSSS","onAnimationRepeat");

    }

    @Override
    public void onAnimationUpdate(PAGView pagView) {

    }

}
