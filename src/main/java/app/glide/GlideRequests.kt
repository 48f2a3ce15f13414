package app.glide

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * The names Glide's generated API gives the app's request manager and requests; without the
 * annotation processor they are Glide's own classes.
 */
typealias GlideRequests = RequestManager

typealias GlideRequest<T> = RequestBuilder<T>
