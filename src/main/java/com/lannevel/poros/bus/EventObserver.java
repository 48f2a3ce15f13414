package com.lannevel.poros.bus;

import androidx.lifecycle.Observer;

/**
 * An observer of an EventLiveData: it gets each value newer than the last version it has seen,
 * on the main thread when deliverInline is set, else on the bus's executor.
 */
public abstract class EventObserver<T> {
    /** The LiveData observer that stands for this one; made once by EventLiveData. */
    Observer<VersionedValue<T>> wrappedObserver;
    /** The last version this observer has seen; values at or below it are dropped. */
    int lastVersion = -1;
    boolean deliverInline = true;
    boolean ignoreStickyValues;

    public abstract void onChanged(T value);
}
