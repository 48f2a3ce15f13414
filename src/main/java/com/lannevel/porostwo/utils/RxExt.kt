/*
 * Rx and thread helpers: a cache-then-source observable kept in MmkvUtil, Glide bitmap loads
 * wrapped as observables, scheduler shortcuts, and ways to run blocks on the main thread, on a
 * background coroutine or after a delay, with their exceptions logged rather than thrown.
 * mainHandler and globalContext are shared by the main-thread helpers, runInBgThread and
 * delayOnLifecycle. The delayed and repeating helpers return a Disposable for cancelling. The
 * subscribeWithViewModel variants register the observer with the model through
 * ViewModelCloseable.attach before subscribing, with onTerminateDetach added.
 */
package com.lannevel.porostwo.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.HttpCallbackObserver
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import dualstate.DualStateResultHandler
import dualstate.DualStateStartHandler
import app.http.ApiClient
import app.net.request.getWithToken
import app.glide.loadBitmapWebp as loadAsBitmap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.logThrowable
import logging.printLog
import app.cloud.log.Reporter

/**
 * Bound to the main looper; runInMainThread and runInMainThreadAsap post through it when called
 * from another thread.
 */
private val mainHandler = Handler(Looper.getMainLooper())

// Background context whose uncaught errors are logged instead of crashing.
private val globalContext = Dispatchers.IO + CoroutineExceptionHandler { _, e ->
    "GlobalScope error: ${e.stackTraceToString()}".printLog(isError = true)
}

/**
 * Emits the stored string and does not complete after it, since loadWithCache takes only the first
 * element. It completes empty when boolean is true or nothing usable is stored.
 */
private fun createCacheObservable(key: String, boolean: Boolean): Observable<String> {
    return Observable.create<String> {
        var decodeStringCacheValue: String? = MmkvUtil.decodeString(key, "")
        // A stored "" counts as missing, the same as null. With key present but empty and boolean
        // false, this completes empty and concat moves on to the source.
        if (boolean || decodeStringCacheValue.isNullOrEmpty()) {
            decodeStringCacheValue = null
        }
        if (decodeStringCacheValue != null) {
            it.onNext(decodeStringCacheValue)
        } else {
            it.onComplete()
        }
    }
}

/**
 * Every value from source is written to the cache before being passed on, then callback runs;
 * cached values never pass here, so callback fires only for fresh values.
 */
private fun doOnCacheNext(key: String, source: Observable<String>, callback: (() -> Unit)?): Observable<String> {
    return source.doOnNext { t ->
        MmkvUtil.encode(key, t)
        callback?.invoke()
    }
}

/**
 * concat subscribes to the loads one after another, so ret keeps the order of imgList. An empty
 * list emits nothing, so onFinish is not reached; any failure ends the chain through onError and
 * onFinish is not called.
 */
fun loadBitmapList(
    context: Context,
    imgList: List<String>,
    transform: Boolean = false,
    onFinish: (List<Pair<String, Bitmap?>>) -> Unit,
    onError: ((Throwable) -> Unit)? = null
) {
    val sources = imgList.map { loadBitmapPair(context, it, transform) }
    val ret = ArrayList<Pair<String, Bitmap?>>()
    Observable.concat(sources)
        .observeIoToMain()
        .subscribe({
            ret.add(it)
            // With three URLs, onFinish gets the full list right after the third pair arrives.
            if (ret.size == imgList.size) {
                onFinish(ret)
            }
        },
            {
                onError?.invoke(it)
            })
}

// The cached value (unless ignored) is concatenated before the source, whose values are written back to the cache.
fun Observable<String>.loadWithCache(cacheKey: String, ignoreCache: Boolean, callback: (() -> Unit)?): Observable<String> {
    // concat subscribes to the source only when the cache part completes empty. On a hit the
    // cached string is the single result; on a miss the first source value is returned and stored
    // under cacheKey.
    return Observable.concat(
        createCacheObservable(cacheKey, ignoreCache),
        doOnCacheNext(cacheKey, this, callback))
        .firstElement().toObservable()
        .subscribeOn(Schedulers.io())
}

/**
 * Work runs on the IO scheduler and results arrive on the main thread.
 */
fun <T : Any> Observable<T>.observeIoToMain(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Observable<T>.observeOnMain(): Observable<T> {
    return this.observeOn(AndroidSchedulers.mainThread())
}

@JvmName("observeOnMainOf")
fun <T : Any> observeOnMain(observable: Observable<T>): Observable<T> = observable.observeOnMain()

/**
 * For sources that deliver exactly one value: emits it and then completes the stream.
 */
fun <T : Any> ObservableEmitter<T>.onNextAndComplete(data: T) {
    onNext(data)
    onComplete()
}

/** Emits the one result of a request and completes (the name the request observers use). */
fun <T : Any> ObservableEmitter<T>.emitOnce(data: T) = onNextAndComplete(data)

@JvmName("emitOnceOf")
fun <T : Any> emitOnce(emitter: ObservableEmitter<T>, data: T) = emitter.onNextAndComplete(data)

/**
 * Non-HTTP strings, as judged by isHttpUrl, map to a null bitmap without touching Glide.
 * submit().get() blocks until the image loads and throws on failure, so this must be subscribed
 * off the main thread, as loadBitmapList does.
 */
fun loadBitmapPair(context: Context, imgUrl: String, transform: Boolean = false, useBitmapLoader: Boolean = true): Observable<Pair<String, Bitmap?>> {
    return Observable.just(imgUrl)
        .map {
            return@map if (isHttpUrl(it)) {
                val requestManager = Glide.with(context)
                var request = if (useBitmapLoader) requestManager.loadAsBitmap(it) else requestManager.asBitmap().load(it)
                // CircleCrop crops the bitmap to a circle before it is returned.
                if (transform) {
                    request = request.transform(CircleCrop())
                }
                val bitmap: Bitmap? = request.submit().get()
                imgUrl to bitmap
            } else {
                imgUrl to null
            }
        }
}

/**
 * The request is wrapped between DualStateStartHandler, lifted before the request runs, and
 * DualStateResultHandler, lifted after it; both get the same manager, sceneId and op.
 */
fun ApiClient.RequestBuilder.dualStateProcess(
    manager: DualStateManager, sceneId: String, op: DualStateManager.Op): Observable<String> =
    Observable.just(this)
        .lift(DualStateStartHandler(manager, sceneId, op))
        .onTerminateDetach().flatMap { it.getWithToken() }
        .doOnDispose {
            // If the subscriber disposes before completion, the status for this sceneId and op is
            // reset through the manager.
            manager.resetStatus(sceneId, op)
            "dualStateProcess doOnDispose, op: $op".printLog()
        }
        .lift(DualStateResultHandler(manager, sceneId, op))
        .onTerminateDetach()

/**
 * If repeatCount or interval is not positive, block runs once at once. Otherwise it runs
 * repeatCount times, each run followed by interval. With 3, 1000 and 500, runs start near 500,
 * 1500 and 2500 ms. An exception ends the loop and is logged by globalContext.
 */
fun runInBgThread(repeatCount: Int = -1, interval: Long = -1, initDelay: Long = -1, block: () -> Unit) {
    GlobalScope.launch(globalContext) {
        if (repeatCount <= 0 || interval <= 0) {
            block()
        } else {
            // Makes initDelay apply only before the first run.
            var hasInitDelay = false
            repeat(repeatCount) {
                if (!hasInitDelay && initDelay > 0) {
                    hasInitDelay = true
                    delay(initDelay)
                }
                block()
                delay(interval)
            }
        }
    }
}

/**
 * On the main thread the block runs synchronously; elsewhere it is queued behind pending messages.
 */
fun runInMainThread(block: () -> Unit) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        mainHandler.post {
            blockWrapper("runInMainThread", block)
        }
    } else {
        blockWrapper("runInMainThread", block)
    }
}

// keepit: whether the idle handler stays registered after running
fun runWhenMainIdle(keepit: Boolean = false, block: () -> Unit) {
    // Looper.myQueue() returns the calling thread's queue, so the idle handler is added from
    // inside runInMainThread to land on the main queue.
    runInMainThread {
        Looper.myQueue().addIdleHandler {
            blockWrapper("runInMainThreadIdle", block)
            // true keeps the handler, running block at every idle; false removes it after one run.
            keepit
        }
    }
}

/**
 * Catches Exception but not Error; from only labels the log line.
 */
private fun blockWrapper(from: String?, block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        "blockWrapper $from e: ${e.stackTraceToString()}".printLog(isError = true)
    }
}

fun runInMainThreadAsap(block: () -> Unit) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // Unlike runInMainThread, this jumps ahead of messages already waiting in the main queue.
        mainHandler.postAtFrontOfQueue {
            blockWrapper("runInMainThreadAsap", block)
        }
    } else {
        blockWrapper("runInMainThreadAsap", block)
    }
}

/**
 * The error consumer prints, reports through Reporter.log and logs the throwable, and does not
 * rethrow.
 */
fun <T : Any> Observable<T>.subscribeNext(onNext: Consumer<T>): Disposable {
    return this.subscribe(onNext) {
        it.printStackTrace()
        Reporter.log("subscribeWithCatch e: ${it.stackTraceToString()}")
        it.logThrowable()
    }
}

/**
 * Values are ignored; only the error logging of subscribeNext applies.
 */
fun <T : Any> Observable<T>.subscribeDefault(): Disposable = subscribeNext(Functions.emptyConsumer())

fun <R : BaseBean> Observable<String>.subscribeWithViewModel(model: ViewModel?, observer: HttpObserver<R>) {
    // The observer is attached before subscribing, so it is registered before any result can
    // arrive.
    ViewModelCloseable.attach(model, observer)
    this.onTerminateDetach().subscribe(observer)
}

fun <R : BaseBean> Observable<String>.subscribeWithViewModel(model: ViewModel?, observer: HttpCallbackObserver<R>) {
    ViewModelCloseable.attach(model, observer)
    this.onTerminateDetach().subscribe(observer)
}

fun <R : Any> Observable<R>.subscribeWithViewModel(model: ViewModel?, onNext: (R) -> Unit) {
    // Completion and errors are only logged; onNext just forwards each value to the lambda.
    val observer = object : DisposableObserver<R>() {
        override fun onComplete() {
            "subscribe with ViewModel $onNext onComplete".printLog()
        }

        override fun onError(e: Throwable) {
            "subscribe with ViewModel onError $onNext, ${e.stackTraceToString()}".printLog(isError = true)
        }

        override fun onNext(t: R) {
            onNext(t)
        }
    }
    ViewModelCloseable.attach(model, observer)
    this.onTerminateDetach().subscribe(observer)
}

/** subscribeWithViewModel for a request whose element type the caller does not name (it is the response text). */
@Suppress("UNCHECKED_CAST")
fun <R : BaseBean> Observable<*>.subscribeWithViewModelCallback(model: ViewModel?, observer: HttpObserver<R>) =
    (this as Observable<String>).subscribeWithViewModel(model, observer)

/**
 * Java-callable form; the unchecked cast hands the elements to observer as String.
 */
@JvmName("subscribeWithViewModelCallbackOf")
fun <R : BaseBean> subscribeWithViewModelCallback(source: Observable<*>, model: ViewModel?, observer: HttpObserver<R>) =
    source.subscribeWithViewModelCallback(model, observer)

fun Any.delayOnLifecycle(
    delay: Long,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    observeOnMain: Boolean = false,
    cancelOnDestroy: Boolean = true,
    disposeOnDetach: Boolean = false,
    block: () -> Unit
): Disposable {
    // A LifecycleOwner receiver cancels the delay with its lifecycle (unless cancelOnDestroy is
    // false). Any other receiver falls back to GlobalScope.
    val scope = (this as? LifecycleOwner)?.takeIf { cancelOnDestroy }?.lifecycleScope ?: GlobalScope
    // delay is converted to milliseconds first, so 2 with SECONDS waits 2000 ms. Without
    // observeOnMain, block runs on the IO dispatcher.
    val job = scope.launch(globalContext) {
        delay(unit.toMillis(delay))
        if (observeOnMain) {
            runInMainThread {
                block()
            }
        } else {
            block()
        }
    }
    // The job is wrapped in JobDisposable so the caller gets a Disposable like the Rx helpers
    // return.
    val disposable = JobDisposable(job)
    // A view (e.g. one added to the WindowManager) can also drop the delay when it is detached.
    if (disposeOnDetach && this is android.view.View) {
        addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: android.view.View) {}

            override fun onViewDetachedFromWindow(v: android.view.View) {
                // The listener removes itself on the first detach, so the dispose happens only
                // once per call.
                v.removeOnAttachStateChangeListener(this)
                disposable.dispose()
            }
        })
    }
    return disposable
}

fun Any.delayOnMain(delay: Long, unit: TimeUnit = TimeUnit.MILLISECONDS, block: () -> Unit): Disposable {
    // Passes observeOnMain as true and keeps cancelOnDestroy true and disposeOnDetach false.
    return delayOnLifecycle(delay, unit, true, block = block)
}

@JvmName("disposeQuietlyOf")
fun disposeQuietly(disposable: Disposable?) {
    // A null or already disposed value is left alone.
    if (disposable != null && !disposable.isDisposed()) {
        disposable.dispose()
    }
}

fun Disposable?.disposeQuietly() = disposeQuietly(this)

/** The same, with the request as the first argument. */
@JvmName("subscribeWithViewModelOf")
fun <R : BaseBean> subscribeWithViewModel(source: Observable<String>, model: ViewModel?, observer: HttpObserver<R>) =
    source.subscribeWithViewModel(model, observer)

/** The same for a list answer: R names the parsed list, the observer (a ListObjectObserver) parses it. */
@JvmName("subscribeListWithViewModel")
fun <R> subscribeWithViewModel(source: Observable<String>, model: ViewModel?, observer: DisposableObserver<String>) {
    // Same order as the other variants: attach to the model first, then subscribe with
    // onTerminateDetach.
    ViewModelCloseable.attach(model, observer)
    source.onTerminateDetach().subscribe(observer)
}

/** Runs block on the main thread after delay ms, and again every delay ms while isLoop, until disposed. */
fun rxDelay(delay: Long, isLoop: Boolean = false, block: () -> Unit): Disposable =
    (if (isLoop) Observable.interval(delay, TimeUnit.MILLISECONDS) else Observable.timer(delay, TimeUnit.MILLISECONDS))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { block() }

/** Runs block once after delay ms, on the main thread when mainThread, unless disposed first. */
fun dismissAfter(delay: Long, mainThread: Boolean = false, block: () -> Unit): Disposable =
    com.lannevel.base.ext.runDelayed(delay, TimeUnit.MILLISECONDS, mainThread, block)
