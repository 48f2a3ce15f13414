package navigation

import android.content.Context
import android.os.Bundle
import com.lannevel.porostwo.business.router.AppRouter

/** Builds a route to a page of the route table with its extras, then opens it through AppRouter. */
object RouterHelper {

    fun build(path: String) = Request(path)

    class Request(private val path: String) {
        private val extras = Bundle()

        fun putExtra(key: String, value: String?) = apply { extras.putString(key, value) }

        fun putExtra(key: String, value: Int) = apply { extras.putInt(key, value) }

        fun putExtra(key: String, value: Boolean) = apply { extras.putBoolean(key, value) }

        fun putExtra(key: String, value: java.io.Serializable?) = apply { extras.putSerializable(key, value) }

        fun start(context: Context? = null) = AppRouter.navigate(context, path, extras)
    }
}
