/*
 * One shared event bus: post pushes each event into a serialized PublishSubject, which hands it
 * only to observers subscribed at that moment.
 */
package com.xu.xbase.tools;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：post 发出的事件交给订阅者
 */
public class RxBus {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RxBus sInstance;
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) sInstance = new RxBus();
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }
}
