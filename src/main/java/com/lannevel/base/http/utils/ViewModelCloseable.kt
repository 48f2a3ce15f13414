/*
 * Binds RxJava disposables to a ViewModel's lifetime. findCloseable reads ViewModel's own map
 * field by reflection, keeps one ViewModelCloseable in it under a fixed key, and caches the pair
 * in a companion map of weak references. attach, directly or through an observer's ViewModel
 * field, adds a live disposable, or disposes it after 500 ms if the closeable is already closed.
 * close nulls the list so later attaches see isClosed, then disposes what was held after 500 ms.
 */
package com.lannevel.base.http.utils

import androidx.lifecycle.ViewModel
import com.lannevel.base.ext.disposeIfActive
import com.lannevel.base.ext.log
import com.lannevel.base.ext.removeEntriesIf
import com.lannevel.base.ext.runDelayed
import com.lannevel.base.ext.sizeGreaterThan
import com.lannevel.porostwo.utils.sizeOrZero
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import observer.ListObjectObserver
import observer.ObjectObserver
import app.sdk.SdkConfigHolder

class ViewModelCloseable : Closeable {

    /**
     * Volatile so a null written by close is seen by attach on other threads; null is the closed
     * state.
     */
    @Volatile
    private var disposables: MutableList<WeakReference<Disposable>>? = mutableListOf()
    private var viewModelRef: WeakReference<ViewModel>? = null

    val isClosed: Boolean get() = disposables == null

    fun add(disposable: Disposable) {
        // Disposables that are already disposed are never stored.
        if (!disposable.isDisposed) {
            disposables?.add(WeakReference(disposable))
            "Rowan#ViewModelCloseable#add $disposable in $this".log()
        }
    }

    @Suppress("UNCHECKED_CAST")
    companion object {

        /**
         * Keys and values are weak, so a cache entry never keeps a ViewModel or its map reachable.
         */
        private val viewModelMaps = mutableMapOf<WeakReference<ViewModel>, WeakReference<MutableMap<Any, Any>>>()

        private fun findCloseable(vm: ViewModel?): ViewModelCloseable? {
            if (vm == null) return null
            viewModelMaps.removeEntriesIf { it.key.get() == null } // clear abandoned container
            for (pair in viewModelMaps.entries) {
                val key = pair.key.get()
                val map = pair.value.get()
                val closeable = map?.get("VIEW_MODEL_CLOSEABLE_KEY")
                // An entry is used only if it still holds a ViewModelCloseable under the key.
                if (key == vm && closeable is ViewModelCloseable) return closeable
            }
            // drop entries of this vm and of collected ones before registering it again
            viewModelMaps.removeEntriesIf { it.key.get() == vm || it.key.get() == null }
            // Climbs the superclasses to ViewModel itself, so the field search covers only
            // ViewModel's own declared fields, not the subclass's.
            var cls: Class<*>? = vm.javaClass
            while (cls != null && cls != ViewModel::class.java) {
                cls = cls.superclass
            }
            if (cls != null) {
                // Takes the first declared field whose type can hold a map; with none, no
                // closeable is returned.
                val mapField = cls.declaredFields.firstOrNull { it.type.isAssignableFrom(MutableMap::class.java) }
                        ?: return null
                mapField.isAccessible = true
                val map = mapField.get(vm) as? MutableMap<Any, Any> ?: return null
                // getOrPut returns the instance stored earlier, so one ViewModel keeps one
                // closeable even after its cache entry was dropped.
                val closeable = map.getOrPut("VIEW_MODEL_CLOSEABLE_KEY") { ViewModelCloseable() }
                        as? ViewModelCloseable ?: return null
                val newRef = WeakReference(vm)
                // close later removes the cache entry by this exact reference, since the key is
                // the same object stored below.
                closeable.viewModelRef = newRef
                viewModelMaps[newRef] = WeakReference(map)
                return closeable
            }
            return null
        }

        fun attachObject(obj: ObjectObserver<*>?) {
            obj ?: return
            attachFromFields(obj)
        }

        fun attachList(obj: ListObjectObserver<*>?) {
            obj ?: return
            attachFromFields(obj)
        }

        private fun attachFromFields(obj: DisposableObserver<String>) {
            try {
                // get field which return view-model
                val fields = obj::class.java.declaredFields
                        .filterTo(mutableListOf()) { ViewModel::class.java.isAssignableFrom(it.type) }
                // Attaches only when exactly one ViewModel-typed field exists; zero is logged
                // plainly, more than one as an error.
                if (fields.size == 1) {
                    fields[0].also { field ->
                        field.isAccessible = true
                        val viewModel = field.get(obj) as? ViewModel
                        attach(viewModel, obj)
                        "attachViewModelClosable, find vm: $viewModel, field: $field, observer: $obj".log()
                    }
                } else {
                    "attachViewModelClosable, fields size: ${fields.size}, fields: $fields, $obj"
                            .log(isError = fields.sizeGreaterThan(1))
                }
            } catch (e: Exception) {
                "attachViewModelClosable, $obj, error: ${e.stackTraceToString()}".log(isError = true)
            }
        }

        /**
         * With delayDispose false, a disposable offered to a closed closeable is left untouched.
         */
        fun attach(viewModel: ViewModel?, disposable: Disposable?, delayDispose: Boolean = true) {
            if (disposable == null || disposable.isDisposed) return
            val closeable = findCloseable(viewModel) ?: return
            if (closeable.isClosed) {
                if (delayDispose) runDelayed(500, TimeUnit.MILLISECONDS, true) {
                    "Rowan#ViewModelCloseable#attach, disposeNow on cleared".log()
                    disposable.disposeIfActive()
                }
                "Rowan#ViewModelCloseable#add drop due to clear, $disposable in ${viewModel}".log()
                return
            }
            closeable.add(disposable)
        }
    }

    override fun close() {
        viewModelRef?.also { viewModelMaps.remove(it) }
        val disposable = disposables
        // The list was captured first, so the delayed task still disposes every held item.
        disposables = null // to disable new disposable be added
        runDelayed(500, TimeUnit.MILLISECONDS, true) {
            "Rowan#ViewModelCloseable#close, ${disposable.sizeOrZero}, vm: ${viewModelRef?.get()}".log()
            // Each reference is cleared after its disposable is handled.
            disposable?.forEach { ref -> ref.get()?.takeIf { !it.isDisposed }?.dispose(); ref.clear() }
        }
    }
}
