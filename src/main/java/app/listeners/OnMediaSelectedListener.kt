/*
 * A callback for one picked LocalMedia item; implementers must handle a null media.
 */
package app.listeners

import com.luck.picture.lib.entity.LocalMedia

interface OnMediaSelectedListener {

    fun onMediaSelected(media: LocalMedia?)

}
