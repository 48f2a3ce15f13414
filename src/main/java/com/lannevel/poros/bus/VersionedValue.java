package com.lannevel.poros.bus;

/** A value on an EventLiveData together with the version it was set under. */
class VersionedValue<T> {
    final T value;
    final int version;

    VersionedValue(T value, int version) {
        this.value = value;
        this.version = version;
    }
}
