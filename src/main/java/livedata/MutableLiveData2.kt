package livedata

import androidx.lifecycle.MutableLiveData

/**
 * The app's MutableLiveData: view models and helpers create it empty and set or post values into it.
 * One made through [Builder] publishes null only when the builder allowed null values; otherwise a
 * null set or post is dropped and observers keep the last value.
 */
open class MutableLiveData2<T> : MutableLiveData<T>() {
    private var allowNullValue = true

    override fun setValue(value: T?) {
        if (value != null || allowNullValue) super.setValue(value)
    }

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
