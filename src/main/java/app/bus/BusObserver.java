/*
 * Receiving side of an event bus: callbacks for posted, sticky and removed values, plus observe to
 * register an EventObserver tied to a LifecycleOwner.
 */
package app.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lannevel.poros.bus.EventObserver;

/**
 * 消息接收端observer函数
 *
 */
public interface BusObserver<T> {
    void onPosted(@NonNull T t);
    void onSticky(@NonNull T t);
    void onRemoved(@NonNull T t);
    void observe(@NonNull LifecycleOwner owner, @NonNull EventObserver<T> observer);
}
