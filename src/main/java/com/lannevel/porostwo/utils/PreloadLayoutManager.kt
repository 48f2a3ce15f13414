/*
 * Keeps small pools of pre-inflated view bindings per host class, filled off the main thread and
 * handed out on demand. Registrations made in init map a host class to PreloadLayout entries, each
 * holding a target pool size, a pool and an inflating flag. startInflate picks the entries for the
 * context's exact class that are short, inflates the missing bindings on io threads by reflection
 * through one cached inflater per context, and pools each result on delivery while the context is
 * alive. obtainBinding takes from a pool and schedules a refill, and the host's onDestroy empties
 * its pools and drops its inflater.
 */
package com.lannevel.porostwo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.lannevel.poros.databinding.FamilyItemChatroomBaseBinding
import com.lannevel.poros.databinding.FamilyItemChatroomEnterMsgBinding
import com.lannevel.poros.databinding.FragmentMcPelvoTroBinding
import com.lannevel.poros.databinding.FragmentMcSimpleFamilyBinding
import com.lannevel.poros.databinding.FragmentMineNewBinding
import com.lannevel.poros.databinding.FragmentUnionDetailBinding
import com.lannevel.poros.databinding.ItemUnionFamilyEntranceBinding
import com.lannevel.poros.databinding.ItemUnionFamilyStuffBinding
import com.lannevel.poros.databinding.ItemUnionHeaderBinding
import com.lannevel.poros.databinding.ItemUnionOtherFamilyBinding
import com.lannevel.poros.databinding.ItemUnionRoomDetailBinding
import com.lannevel.poros.databinding.ItemUnionRoomDetailMemBinding
import com.lannevel.poros.databinding.ItemUnionSectionTitleBinding
import com.lannevel.porostwo.business.main.MainActivity
import app.media.utils.AppUtils.isContextAlive
import logging.logMessage
import app.media.utils.AppUtils.toNullIfFalse
import common.traceSection as traceBlock
import com.lannevel.porostwo.utils.findCachedMethod as findMethod
import com.lannevel.porostwo.utils.subscribeNext as subscribeOnNext
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

object PreloadLayoutManager {

    /**
     * One registered binding class for one host class. requestCount is the pool size to keep, and
     * maxInflateCount caps how many bindings it may ever receive. Equality covers only the two
     * classes, so a set holds one entry per pair, and a later duplicate registration is ignored,
     * keeping the first settings.
     */
    private class PreloadLayout(
        val contextClazz: Class<*>,
        val vbClazz: Class<*>,
        private val requestCount: Int = 1,
        private val maxInflateCount: Int = Int.MAX_VALUE,
    ) {
        /**
         * Total bindings ever added. Polling and clearing never lower it, so it only counts toward
         * maxInflateCount.
         */
        private var inflatedCount: Int = 0

        /**
         * Set before an inflate chain starts and reset when it completes or fails, so needsInflate
         * refuses a second concurrent chain for the same entry.
         */
        var inflating: Boolean = false

        private var bindingPool: LinkedList<ViewBinding> = LinkedList()

        /**
         * Returns how many bindings the pool is missing, or -1 once the cap is reached. For
         * example, requestCount 20 with 15 pooled gives 5, while 22 pooled gives -2, which
         * needsInflate treats as full.
         */
        private fun getAvailableSlots(): Int {
            return if (inflatedCount < maxInflateCount) {
                requestCount - bindingPool.size
            } else {
                -1
            }
        }

        @Synchronized
        fun addBinding(vb: ViewBinding) {
            inflatedCount ++
            bindingPool.offer(vb)
        }

        /**
         * Removes and returns the oldest pooled binding, or null when the pool is empty. It shares
         * the lock with addBinding.
         */
        @Synchronized
        fun pollBinding(): ViewBinding? {
            return bindingPool.poll()
        }

        fun needsInflate(): Boolean {
            return getAvailableSlots() > 0 && inflating.not()
        }

        /**
         * Logs and returns the slot count. startInflate raises any value below 1 to 1, so a
         * started chain always inflates at least one binding.
         */
        fun getPendingInflateCount(): Int {
            val requestCount: Int = getAvailableSlots()
            "Feng#LayoutCacheManager pendingInflateCount: $requestCount, class: ${vbClazz.simpleName}".logMessage()
            return requestCount
        }

        fun clearBindings() {
            bindingPool.clear()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PreloadLayout

            if (contextClazz != other.contextClazz) return false
            if (vbClazz != other.vbClazz) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contextClazz.hashCode()
            result = 31 * result + vbClazz.hashCode()
            return result
        }
    }

    /**
     * Holds one observer per live owner, so observe registers at most once per instance. Each
     * entry is removed when its owner is destroyed.
     */
    private val observers: MutableMap<LifecycleOwner, DefaultLifecycleObserver> = mutableMapOf()

    /**
     * Keyed by the exact host class. Lookups use context.javaClass, so a subclass of a registered
     * class finds nothing.
     */
    private val preloadLayouts: MutableMap<Class<*>, MutableSet<PreloadLayout>> = mutableMapOf()

    private fun observe(owner: LifecycleOwner) {
        if (observers[owner] != null) {
            return
        }
        // Destroy clears the pools of every entry for the owner's class, and those pools are
        // shared with any other live instance of that class.
        val observer: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                observers.remove(owner)
                preloadLayouts[owner.javaClass]?.forEach { it.clearBindings() }
                (owner as? Context)?.let { inflaterCache.remove(it) }
                "Feng#LayoutCacheManager onDestroy".logMessage()
            }
        }
        observers[owner] = observer
        owner.lifecycle.addObserver(observer)
    }

    /**
     * With weak keys, an inflater can go once its context is collected, even if onDestroy never
     * ran.
     */
    private val inflaterCache: WeakHashMap<Context, LayoutInflater> = WeakHashMap()

    init {
        // Six layouts keep a pool of 1, then the list item layouts below get larger pools. Every
        // entry is registered for MainActivity.
        addLayouts(
            MainActivity::class.java,
            listOf(
                FragmentMcSimpleFamilyBinding::class.java,
                FragmentMcPelvoTroBinding::class.java,
                FragmentMineNewBinding::class.java,
                ItemUnionHeaderBinding::class.java,
                ItemUnionFamilyStuffBinding::class.java,
                FragmentUnionDetailBinding::class.java,
            ),
        )
        addLayout(MainActivity::class.java, FamilyItemChatroomEnterMsgBinding::class.java, requestCount = 10)
        addLayout(MainActivity::class.java, FamilyItemChatroomBaseBinding::class.java, requestCount = 20)
        addLayout(MainActivity::class.java, ItemUnionFamilyEntranceBinding::class.java, requestCount = 5)
        addLayout(MainActivity::class.java, ItemUnionOtherFamilyBinding::class.java, requestCount = 5)
        addLayout(MainActivity::class.java, ItemUnionSectionTitleBinding::class.java, requestCount = 5)
        addLayout(MainActivity::class.java, ItemUnionRoomDetailBinding::class.java, requestCount = 5)
        addLayout(MainActivity::class.java, ItemUnionRoomDetailMemBinding::class.java, requestCount = 10)
    }

    /**
     * 启动异步创建缓存
     */
    @SuppressLint("CheckResult")
    fun startInflate(context: Context) {
        // Only lifecycle owners are served, because their pools are emptied through the destroy
        // callback.
        val owner: LifecycleOwner = if (context is LifecycleOwner) {
            context
        } else {
            "Feng#LayoutCacheManager startInflate context is not LifecycleOwner".logMessage()
            return
        }
        isContextAlive(context).toNullIfFalse() ?: return
        val layouts: MutableSet<PreloadLayout> = preloadLayouts[context.javaClass] ?: return
        // Keeps only entries that are short and not already inflating, and returns if there are
        // none.
        val preloadLayouts: List<PreloadLayout> = layouts.filter(PreloadLayout::needsInflate).nullIfEmpty() ?: return
        val inflater: LayoutInflater = getInflater(context) ?: return
        for (layout: PreloadLayout in preloadLayouts) {
            // Flagged before subscribing, so a further startInflate call made before this chain
            // ends skips the entry.
            layout.inflating = true
            val count: Int = layout.getPendingInflateCount().coerceAtLeast(1)
            // repeat resubscribes count times, and each run inflates one binding on an io thread
            // before it is delivered through observeOnMain. For example, count 5 gives five
            // separate inflates of the same class.
            Observable.just(layout.vbClazz)
                    .subscribeOn(Schedulers.io())
                    .repeat(count.toLong())
                    .map { inflateBinding(it, inflater) }
                    .observeOnMain()
                    .doOnComplete { layout.inflating = false }
                    .doOnError { layout.inflating = false; "Feng#LayoutCacheManager startInflate inflateVB, ${layout.vbClazz.simpleName}, error: ${it.stackTraceToString()}".logMessage(isError = true) }
                    .subscribeOnNext {
                        // A binding that arrives after the context died is dropped instead of
                        // pooled.
                        if (isContextAlive(context)) {
                            layout.addBinding(it)
                        }
                    }
        }
        // observe returns at once for an owner it already tracks.
        observe(owner)
    }

    private var inflateDisposable: Disposable? = null

    private fun getInflater(context: Context): LayoutInflater? {
        isContextAlive(context).toNullIfFalse() ?: return null
        // Creates one cloned inflater per context and reuses it for every later inflate until
        // onDestroy removes it.
        val inflater: LayoutInflater = inflaterCache.getOrPut(context) { LayoutInflater.from(context).cloneInContext(context) }
        "Feng#LayoutCacheManager inflater: $inflater".logMessage()
        return inflater
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater), hence the null receiver, inside a
     * named trace section.
     */
    private fun inflateBinding(c: Class<*>, inflater: LayoutInflater): ViewBinding = traceBlock("Feng#LayoutCacheManager inflateVB, ${c.simpleName}, thread: ${Thread.currentThread().name}") {
        findMethod(c, "inflate", listOf(LayoutInflater::class.java)).invoke(null, inflater) as ViewBinding
    }

    private fun <VB : ViewBinding> addLayout(
        c: Class<*>,
        vbClass: Class<VB>,
        requestCount: Int = 1,
        maxInflateCount: Int = Int.MAX_VALUE,
    ) {
        // The set is created on the first registration for a host class. add does nothing for a
        // binding class that is already registered.
        preloadLayouts.getOrPut(c) { mutableSetOf() }.add(PreloadLayout(c, vbClass, requestCount, maxInflateCount))
    }

    private fun addLayouts(
        c: Class<*>,
        cls: List<Class<out ViewBinding>>,
    ) {
        val added: MutableSet<PreloadLayout> = preloadLayouts.getOrPut(c) { mutableSetOf() }
        cls.forEach { added.add(PreloadLayout(c, it)) }
    }

    /**
     * Returns null for a null argument, a dead context, an unregistered class or an empty pool,
     * and none of these schedule a refill.
     */
    fun <VB : ViewBinding> obtainBinding(context: Context?, vbClass: Class<VB>?): VB? {
        vbClass ?: return null
        context ?: return null
        isContextAlive(context).toNullIfFalse() ?: return null
        val layout: PreloadLayout = findLayout(context, vbClass) ?: return null
        val cached: ViewBinding? = layout.pollBinding()
        "Feng#LayoutCacheManager getCachedVB, ${vbClass.simpleName}, binding: $cached".logMessage()
        cached ?: return null
        // The pending refill is cancelled first, so several takes in quick succession trigger one
        // startInflate, 34 ms after the last.
        disposeQuietly(inflateDisposable)
        // Refill the pool shortly after a cached binding was taken
        inflateDisposable = delayOnLifecycle(34L, TimeUnit.MILLISECONDS, true) { startInflate(context) }
        @Suppress("UNCHECKED_CAST")
        return cached as VB
    }

    /**
     * Searches only the set for the context's exact class, matching the same two classes that
     * equals compares.
     */
    private fun findLayout(context: Context, vbClass: Class<*>): PreloadLayout? {
        return preloadLayouts[context.javaClass]?.find {
            it.contextClazz == context.javaClass && it.vbClazz == vbClass
        }
    }
}
