/*
 * Implements a bus event on a MutableLiveData that holds each value paired with a version number.
 * Posts go through runOnMain into LiveData.setValue and are stamped with the current version.
 * Registration goes through observeInternal, which fixes the observer's lastVersion and then
 * attaches a wrapped observer on the main thread. On each change, dispatchIfNewer passes the value
 * on only if its version is above lastVersion, either inline or on the bus executor.
 */
package com.lannevel.poros.bus;

import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.bus.BusObserver;

public class EventLiveData<T> implements BusObserver<T> {

    private EventWrapper wrapper;

    private final MutableLiveData<VersionedValue<T>> liveData;

    private int version = 0;

    /** A local event that no bus group or other process shares. */
    public EventLiveData() {
        this(new EventWrapper(null, null, null, null, false));
    }

    EventLiveData(EventWrapper wrapper) {
        this.wrapper = wrapper;
        this.liveData = new MutableLiveData<>();
    }

    private void runOnMain(Runnable runnable) {
        // LiveData's setValue and observe must run on the main thread, so calls from other threads
        // are posted to the bus's main Handler and run later.
        if (isMainThread()) {
            runnable.run();
        } else {
            EventBus.getInstance().getMainHandler().post(runnable);
        }
    }

    @NonNull
    private Observer<VersionedValue<T>> wrapObserver(@NonNull EventObserver<T> observer) {
        // The wrapper is cached on the EventObserver, so registering the same EventObserver again
        // reuses one LiveData observer instead of adding a second.
        if (observer.wrappedObserver != null) {
            return observer.wrappedObserver;
        }
        return observer.wrappedObserver = new Observer<VersionedValue<T>>() {
            @Override
            public void onChanged(VersionedValue<T> versionedValue) {
                dispatchIfNewer(observer, versionedValue);
            }
        };
    }

    private static void dispatchIfNewer(EventObserver observer, VersionedValue versionedValue) {
        if (versionedValue == null) {
            return;
        }
        // lastVersion is set only at registration and never raised here, so every later value
        // whose version is above it gets delivered, including repeats stamped with the same
        // version.
        if (versionedValue.version <= observer.lastVersion) {
            return;
        }
        if (observer.deliverInline) {
            deliver(observer, versionedValue);
        } else {
            // Delivery that is not inline runs the callback on a pool thread, not on the main
            // thread.
            EventBus.getInstance().getExecutor().execute(() -> deliver(observer, versionedValue));
        }
    }

    private static void deliver(EventObserver observer, VersionedValue versionedValue) {
        //noinspection unchecked
        observer.onChanged(versionedValue.value);
    }

    private boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private void observeOnMain(LifecycleOwner owner, EventObserver<T> observer) {
        liveData.observe(owner, wrapObserver(observer));
    }

    private void setValueNow(Object data) {
        // Posted values are stamped with the current version, so observers registered before the
        // post receive them.
        liveData.setValue(new VersionedValue<>((T) data, version));
    }

    private void postSetValue(Object data) {
        setValue((T) data);
    }

    private void postSetValueSticky(Object data) {
        setValue((T) data);
    }


    @Override
    public void onPosted(@NonNull T value) {
        runOnMain(() -> setValueNow(value));
    }

    @Override
    public void onSticky(@NonNull T value) {
        runOnMain(() -> postSetValueSticky(value));
    }

    @Override
    public void onRemoved(@NonNull T value) {
        runOnMain(() -> postSetValue(value));
        // After the local update, a multi-process wrapper is also forwarded through the hook. The
        // default constructor's wrapper has multiProcess set to false, so purely local events skip
        // this step.
        if (this.wrapper.multiProcess) {
            if (EventBus.getHook() != null) {
                EventBus.getHook().dispatch(this.wrapper, value);
            } else {
                ElegantLogger.logWarn("you should use ElegantBusX to support multi process event bus.");
            }
        }
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull EventObserver<T> observer) {
        // Because this flag is forced, observers added through observe always start at lastVersion
        // -1 and so also receive the value LiveData already holds.
        observer.ignoreStickyValues = true;
        observeInternal(owner, observer);
    }

    @MainThread
    public void setValue(@NonNull T data) {
        liveData.setValue(new VersionedValue<>(data, version));
    }

    public void observeInternal(@NonNull LifecycleOwner owner, @NonNull EventObserver<T> observer) {
        // Example: with version at 0, an observer that ignores sticky values gets lastVersion -1
        // and receives the held value stamped 0. One that does not gets lastVersion 0 and version
        // moves to 1, so the held value is skipped and the next post, stamped 1, is delivered.
        if (observer.ignoreStickyValues) {
            observer.lastVersion = -1;
        } else {
            observer.lastVersion = version++;
        }
        runOnMain(() -> observeOnMain(owner, observer));
    }
}
