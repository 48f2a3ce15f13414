/*
 * Keeps one process-wide registry that maps a group name to an EventGroup, which in turn maps an
 * event name to that event's BusObserver. Either level is created on first request, under a single
 * lock. It also owns shared resources that EventLiveData uses: a cached thread pool for delivery
 * off the main thread, a lazily built main-thread Handler, and an optional MultiProcessHook that
 * stays null until setHook runs.
 */
package com.lannevel.poros.bus;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bus.BusObserver;

class EventBus {

    private final Object lock = new Object();

    private final Map<String, EventGroup> groups = new HashMap<>();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    @NonNull
    private static Handler createHandler(@NonNull Looper looper) {
        // From API 28 an asynchronous Handler is used, so its messages are not held back by
        // synchronization barriers on the main looper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }

    private volatile Handler mainHandler;

    static MultiProcessHook getHook() {
        return getInstance().hook;
    }

    private MultiProcessHook hook;

    public static EventBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final EventBus INSTANCE = new EventBus();
    }

    static void setHook(MultiProcessHook hook) {
        getInstance().hook = hook;
    }

    @NonNull
    public <T> BusObserver<T> getEvent(EventWrapper wrapper) {
        synchronized (lock) {
        EventGroup group = null;
        // Lookup uses only the group name and then the event name. The wrapper's type is not part
        // of the key, so a later request for the same names returns the observer created first.
        if (groups.containsKey(wrapper.group)) {
            group = groups.get(wrapper.group);
        }
        if (group == null) {
            group = new EventGroup(wrapper);
            groups.put(wrapper.group, group);
        }
        return group.getOrCreate(wrapper);
        }
    }

    ExecutorService getExecutor() {
        return executor;
    }

    Handler getMainHandler() {
        // Double-checked creation: the volatile field lets callers skip the lock once the handler
        // exists.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    private EventBus() {
    }

    interface MultiProcessHook {

        void init(Context context);

        <T> void dispatch(EventWrapper wrapper, T value);

        String getProcessName();

        void close();
    }

    static final class EventGroup {

        final HashMap<String, BusObserver<?>> events;

        EventGroup(EventWrapper wrapper) {
            events = new HashMap<>();
            // The map is new at this point, so the check always passes, and the group starts out
            // holding an observer for the wrapper that created it.
            if (!events.containsKey(wrapper.event)) {
                events.put(wrapper.event, new EventLiveData<>(wrapper));
            }
        }

        <T> BusObserver<T> getOrCreate(EventWrapper event) {
            if (events.containsKey(event.event)) {
               return (BusObserver<T>) events.get(event.event);
            }
            BusObserver<T> observer = new EventLiveData<>(event);
            events.put(event.event, observer);
            return observer;
        }
    }
}
