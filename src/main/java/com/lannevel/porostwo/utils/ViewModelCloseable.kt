/*
 * Binds RxJava disposables to the lifetime of certain view models, so work started for a view
 * model is disposed once that view model closes. The companion finds or creates one
 * ViewModelCloseable per view model by reflecting into a map field on ViewModel. It caches that
 * pairing through weak references, and it attaches disposables directly or by locating the view
 * model field inside an HTTP observer. Closing marks the instance closed at once and disposes live
 * disposables 500 ms later.
 */
package com.lannevel.porostwo.utils

import androidx.lifecycle.ViewModel
import com.lannevel.porostwo.business.giftwall.viewmodel.GiftWallViewModel
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.base.ext.log
import com.lannevel.porostwo.utils.delayOnLifecycle as runDelayed
import com.lannevel.porostwo.utils.disposeQuietly as disposeNow
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class ViewModelCloseable : Closeable {

    companion object {
        /**
         * Matching uses Class equality, so only a field typed exactly as one of these classes
         * counts; subclasses or plain ViewModel fields are ignored.
         */
        private val observedViewModelClasses = listOf<Class<*>>(
            RoomLiveViewModel::class.java,
            GiftWallViewModel::class.java,
        )

        /**
         * Both sides are weak, so the cache never keeps a view model or its map alive. The same
         * WeakReference key is also stored as the closeable's viewModel, because close removes by
         * that key and WeakReference compares by identity.
         */
        private val closeablesByViewModel = mutableMapOf<WeakReference<ViewModel>, WeakReference<MutableMap<Any?, Any?>>>()

        /**
         * Null or disposed disposables and unresolvable view models are ignored. With
         * vmClosableCheck false, a disposable arriving after close is neither stored nor disposed.
         */
        fun attach(vm: ViewModel?, disposable: Disposable?, vmClosableCheck: Boolean = true) {
            if (disposable == null || disposable.isDisposed) {
                return
            }
            val closeable = findCloseable(vm) ?: return
            if (closeable.isClosed()) {
                if (vmClosableCheck) {
                    runDelayed(500L, TimeUnit.MILLISECONDS, true) {
                        "Feng#ViewModelCloseable#attach, disposeNow on cleared".log()
                        disposable.disposeNow()
                    }
                }
                "Feng#ViewModelCloseable#add drop due to clear, $disposable in $vm".log()
            } else {
                closeable.addDisposable(disposable)
            }
        }

        fun attachObserver(observer: ListObserver<*>?) {
            observer?.attachViewModel()
        }

        fun attachHttpObserver(observer: HttpObserver<*>?) {
            observer?.attachViewModel()
        }

        private fun findCloseable(vm: ViewModel?): ViewModelCloseable? {
            vm ?: return null

            // Drops entries whose view model was already collected before scanning.
            closeablesByViewModel.entries.removeIf { it.key.get() == null }
            closeablesByViewModel.forEach {
                val fieldsVm = it.key.get()
                val fields = it.value.get()
                val closeable = fields?.get("VIEW_MODEL_CLOSEABLE_KEY")
                if (fieldsVm == vm && closeable is ViewModelCloseable) {
                    return closeable
                }
            }
            // On a cache miss, clears any entry left for this view model whose map was collected
            // or lacks a closeable, before rebuilding it.
            closeablesByViewModel.entries.removeIf { it.key.get() == vm || it.key.get() == null }

            // The closeable is kept in the first Map field declared on ViewModel itself, found by reflection
            var clazz: Class<*>? = vm::class.java
            // Stops at ViewModel, or at null when vm does not descend from it, which makes the
            // lookup fail.
            while(clazz != null && clazz != ViewModel::class.java) {
                clazz = clazz.superclass
            }
            clazz ?: return null
            // The field's type must be Map or a supertype, since assignability is tested from the
            // field's side.
            val fieldsField = clazz.declaredFields.firstOrNull { it.type.isAssignableFrom(MutableMap::class.java) } ?: return null
            fieldsField.isAccessible = true
            val fields = fieldsField.get(vm) as? MutableMap<Any?, Any?> ?: return null
            val closeable = fields["VIEW_MODEL_CLOSEABLE_KEY"]?: ViewModelCloseable().apply {
                fields["VIEW_MODEL_CLOSEABLE_KEY"] = this
            }
            // A foreign value under the key returns null, so attach drops the disposable.
            if (closeable !is ViewModelCloseable) return null
            val vmKey = WeakReference(vm)
            closeable.viewModel = vmKey
            closeablesByViewModel[vmKey] = WeakReference(fields)
            return closeable
        }

        private fun DisposableObserver<*>.attachViewModel() {
            try {
                val fields = this::class.java.declaredFields
                val dstFields = fields.filter {
                    observedViewModelClasses.contains(it.type)
                }
                // Zero or several matches cannot identify the view model, so the observer is only
                // logged.
                if (dstFields.size == 1) {
                    val field = dstFields[0]
                    field.isAccessible = true
                    val vm = field.get(this) as? ViewModel
                    attach(vm, this)
                    "attachViewModelClosable, find vm: $vm, field: $field, observer: $this".log()
                } else {
                    "attachViewModelClosable, fields size: ${dstFields.size}, fields: $dstFields, $this".log(
                        dstFields.sizeExceeds(1)
                    )
                }
            } catch (e: Exception) {
                "attachViewModelClosable, $this, error: ${e.stackTraceToString()}".log(true)
            }
        }
    }

    /**
     * Null means closed. Volatile lets an attach on another thread see a close. Entries are weak,
     * so disposables collected elsewhere are skipped.
     */
    private @Volatile var disposables: MutableList<WeakReference<Disposable>>? = mutableListOf()
    private var viewModel: WeakReference<ViewModel>? = null

    fun isClosed() = disposables == null

    fun addDisposable(disposable: Disposable) {
        if (disposable.isDisposed) {
            return
        }
        disposables?.add(WeakReference(disposable))
        "Feng#ViewModelCloseable#add $disposable in $this".log()
    }

    override fun close() {
        closeablesByViewModel.remove(viewModel)

        // Nulling the field before the delay sends any attach during those 500 ms down the closed
        // path.
        val disposables = this.disposables
        this.disposables = null
        runDelayed(500L, TimeUnit.MILLISECONDS, true) {
            "Feng#ViewModelCloseable#close, ${disposables?.map { it.get() }}, vm: ${viewModel?.get()}".log()
            disposables?.forEach {
                it.get()?.let { disposable ->
                    (if (disposable.isDisposed) {
                        null
                    } else {
                        disposable
                    })?.dispose()
                }
                // Clearing each reference releases it even while the list is still held.
                it.clear()
            }
        }
    }
}
