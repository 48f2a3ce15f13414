/*
 * Ties RxJava Disposables to a ViewModel's lifetime by storing an instance of this class in a map
 * held inside the ViewModel, reached by reflection. attachDisposable finds or creates that
 * instance through findOrCreateCloseable and registers the disposable. attachObserver and
 * attachRequestObserver first find the ViewModel field inside an observer. close removes the
 * instance from the companion registry, marks it closed by nulling its list, and disposes what it
 * held after 500 ms; disposables that arrive later are disposed instead of stored.
 */
package com.lannevel.porostwo.utils

import androidx.lifecycle.ViewModel
import com.lannevel.base.ext.log
import com.lannevel.porostwo.utils.delayOnLifecycle as delayMs
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import gift.wall.viewmodel.GiftWallViewModel
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Closeable
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit

/**
 * 为ViewModel提供Closeable特性
 */
class ViewModelCloseable2 : Closeable {

    /**
     * Set by findOrCreateCloseable and held weakly, so this object does not keep its ViewModel
     * alive; close uses this same reference object to remove the registry entry.
     */
    private var viewModelRef: WeakReference<ViewModel>? = null

    @Volatile
    private var disposables: MutableList<WeakReference<Disposable>>? = mutableListOf()

    fun addDisposable(disposable: Disposable) {
        // Disposables that are already disposed are skipped, and after close the ?. call drops the
        // add because the list is null.
        if (!disposable.isDisposed) {
            disposables?.add(WeakReference(disposable))
            "Feng#ViewModelCloseable#add $disposable in ${this}".log()
        }
    }

    fun isClosed(): Boolean {
        return disposables == null
    }

    override fun close() {
        // WeakReference does not override equals, so removal only works with the exact reference
        // object stored by findOrCreateCloseable.
        viewModelRef?.let { viewModelCloseables.remove(it) }
        val disposables = disposables
        // Nulling the field before the delayed dispose makes isClosed true at once, so
        // attachDisposable disposes late arrivals itself instead of adding them to a list that is
        // about to be cleared.
        this.disposables = null
        // 延迟释放
        delayMs(500L, TimeUnit.MILLISECONDS, true) {
            // Runs on the local snapshot, because the field is already null by then.
            disposeAll(disposables, this)
        }
    }

    companion object {

        /**
         * Field types that attachViewModelClosable treats as the owning ViewModel when it scans an
         * observer.
         */
        private val ignoredClasses = listOf<Class<*>>(
            RoomLiveViewModel::class.java,
            GiftWallViewModel::class.java,
        )

        /**
         * Keys are weak ViewModel references, which compare by identity, so lookups scan the
         * entries and compare their referents.
         */
        private val viewModelCloseables = mutableMapOf<WeakReference<ViewModel>, WeakReference<Map<*, *>>>()

        private fun disposeAll(disposables: MutableList<WeakReference<Disposable>>?, vm: ViewModelCloseable2) {
            val vm = vm.viewModelRef
            "Feng#ViewModelCloseable#close, ${disposables?.size ?: 0}, vm: ${vm?.get()}".log()
            disposables?.forEach {
                val disposable = it.get()
                if (disposable != null && !disposable.isDisposed) {
                    disposable.dispose()
                }
                // Each reference is cleared after disposal, so the list keeps nothing reachable.
                it.clear()
            }
        }

        fun attachObserver(observer: ListObjectObserver<*>?) {
            if (observer == null) {
                return
            }
            attachViewModelClosable(observer)
        }

        fun attachRequestObserver(observer: ObjectObserver<*>?) {
            if (observer == null) {
                return
            }
            attachViewModelClosable(observer)
        }

        // 通过反射查找观察者中唯一持有的ViewModel字段
        private fun attachViewModelClosable(observer: Disposable) {
            try {
                val clazz = observer::class.java
                val vmFields = mutableListOf<Field>()
                // declaredFields covers only the observer's own class, so a ViewModel field
                // inherited from a base observer class is not found.
                for (it in clazz.declaredFields) {
                    if (ignoredClasses.contains(it.type)) {
                        vmFields.add(it)
                    }
                }
                // Exactly one match is required; zero matches is logged plainly and several as an
                // error, since the owner would be ambiguous.
                if (vmFields.size == 1) {
                    val field = vmFields[0]
                    field.isAccessible = true
                    val vm = field.get(observer) as? ViewModel
                    attachDisposable(vm, observer)
                    "attachViewModelClosable, find vm: $vm, field: $field, observer: $observer".log()
                } else {
                    "attachViewModelClosable, fields size: ${vmFields.size}, fields: $vmFields, $observer".log(
                        isError = vmFields.size > 1)
                }
            } catch (e: Exception) {
                "attachViewModelClosable, $observer, error: ${e.stackTraceToString()}".log(
                    isError = true)
            }
        }

        private fun disposeOnCleared(disposable: Disposable) {
            "Feng#ViewModelCloseable#attach, disposeNow on cleared".log()
            disposable.disposeQuietly()
        }

        /**
         * With delay true a late disposable is disposed after 500 ms, as close does; with false it
         * is disposed at once. A null vm, or one whose map cannot be reached, leaves the
         * disposable untouched.
         */
        fun attachDisposable(vm: ViewModel?, disposable: Disposable?, delay: Boolean = true) {
            if (disposable == null || disposable.isDisposed) {
                return
            }
            val closeable = findOrCreateCloseable(vm) ?: return
            if (closeable.isClosed()) {
                // 已关闭：按需延迟释放，并丢弃该disposable
                if (delay) {
                    delayMs(500L, TimeUnit.MILLISECONDS, true) {
                        disposeOnCleared(disposable)
                    }
                } else {
                    disposeOnCleared(disposable)
                }
                "Feng#ViewModelCloseable#add drop due to clear, $disposable in $vm".log()
                return
            }
            closeable.addDisposable(disposable)
        }

        private fun findOrCreateCloseable(vm: ViewModel?): ViewModelCloseable2? {
            vm ?: return null
            // Entries whose ViewModel has been collected are pruned before each lookup.
            viewModelCloseables.removeEntriesWhere { it.key.get() == null }
            viewModelCloseables.forEach {
                val viewModel = it.key.get()
                val map = it.value.get()
                val closeable = map?.get("VIEW_MODEL_CLOSEABLE_KEY")
                // A match needs an equal ViewModel and a map that still holds a
                // ViewModelCloseable2 under the key.
                if (viewModel == vm && closeable is ViewModelCloseable2) {
                    return closeable
                }
            }
            // 为VM创建ViewModelCloseable
            viewModelCloseables.removeEntriesWhere { it.key.get() == vm || it.key.get() == null }
            var vmClass: Class<*>? = vm.javaClass
            // Walks up to ViewModel itself because the map field is declared on that class, not on
            // subclasses.
            while (vmClass != null && vmClass != ViewModel::class.java) {
                vmClass = vmClass.superclass
            }
            if (vmClass != null && vmClass == ViewModel::class.java) {
                // Takes the first declared field whose type can hold a Map; the closeable is
                // stored in that field's map.
                val mapField = vmClass.declaredFields.firstOrNull { it.type.isAssignableFrom(MutableMap::class.java) }
                mapField ?: return null
                mapField.isAccessible = true
                val map = mapField.get(vm) as? MutableMap<Any?, Any?> ?: return null
                // getOrPut reuses a closeable already stored under the key, so repeated calls for
                // one ViewModel share one instance; a value of another type under the key makes
                // this return null.
                val vmCloseable = map.getOrPut("VIEW_MODEL_CLOSEABLE_KEY") {
                    ViewModelCloseable2()
                } as? ViewModelCloseable2 ?: return null
                val viewModelRef = WeakReference(vm)
                vmCloseable.viewModelRef = viewModelRef
                // The ViewModel and its map are held only weakly here, so the registry keeps
                // neither alive.
                viewModelCloseables[viewModelRef] = WeakReference(map)
                return vmCloseable
            }
            return null
        }
    }
}
