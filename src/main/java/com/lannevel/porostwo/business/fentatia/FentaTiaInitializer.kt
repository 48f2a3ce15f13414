/*
 * Uses a ContentProvider's onCreate as a startup hook. The system creates registered providers as
 * the app process starts, before Application.onCreate, so the floating-window manager and the
 * back-to-room route are set up early.
 */
package com.lannevel.porostwo.business.fentatia

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.fentatia.router.BackToRoomRouter

/**
 * 通过ContentProvider初始化
 */
class FentaTiaInitializer : ContentProvider() {
    /**
     * Every data operation is a stub. Queries and type lookups return null, and writes report zero
     * rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun onCreate(): Boolean {
        context?.apply {
            FentaTiaManager.init(applicationContext as Application)
            BackToRoomRouter.register()
        }
        // This returns true even when context is null and nothing was initialised.
        return true
    }
}
