package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The app's MutableLiveData: view models and helpers create it empty and set or post values into it.
 * One made through [Builder] publishes null only when the builder allowed null values; otherwise a
 * null set or post is dropped and observers keep the last value. [clear] consumes the value of an
 * event: it then reads as null and no observer, also none attached later, gets it again; nothing is
 * dispatched (observers take the value as non-null) until a new value is set.
 */
open class MutableLiveData2<T> : MutableLiveData<T>() {
    private var allowNullValue = true
    private var cleared = false
    // one wrapper per observe call: one observer object may watch under several owners
    private val wrappers = HashMap<Observer<in T>, MutableList<Observer<T>>>()

    override fun setValue(value: T?) {
        if (value != null || allowNullValue) {
            cleared = false
            super.setValue(value)
        }
    }

    fun clear() {
        cleared = true
    }

    override fun getValue(): T? = if (cleared) null else super.getValue()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, wrap(observer))

    override fun observeForever(observer: Observer<in T>) = super.observeForever(wrap(observer))

    override fun removeObserver(observer: Observer<in T>) {
        val own = wrappers.remove(observer)
        if (own != null) {
            own.forEach { super.removeObserver(it) }
            return
        }
        wrappers.values.removeAll { list -> list.removeAll { it === observer } && list.isEmpty() }
        super.removeObserver(observer)
    }

    private fun wrap(observer: Observer<in T>): Observer<T> =
        Observer<T> { if (!cleared) observer.onChanged(it) }.also { wrappers.getOrPut(observer) { mutableListOf() }.add(it) }

    override fun postValue(value: T?) {
        if (value != null || allowNullValue) super.postValue(value)
    }

    class Builder<T> {
        private var allowNullValue = false

        fun setAllowNullValue(allow: Boolean) = apply { allowNullValue = allow }

        fun setFlag(allowNull: Boolean) = setAllowNullValue(allowNull)

        fun build(): MutableLiveData2<T> = MutableLiveData2<T>().also { it.allowNullValue = allowNullValue }

        fun create(): MutableLiveData2<T> = build()
    }
}
