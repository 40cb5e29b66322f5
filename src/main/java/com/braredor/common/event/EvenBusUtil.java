package com.braredor.common.event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Wrapper over the default EventBus. Registering twice is ignored, and so is an object without
 * any @Subscribe method.
 */
public class EvenBusUtil {

    private static volatile EvenBusUtil instance;

    private EvenBusUtil() {
    }

    public static EvenBusUtil instance() {
        if (instance == null) {
            synchronized (EvenBusUtil.class) {
                if (instance == null) {
                    instance = new EvenBusUtil();
                }
            }
        }
        return instance;
    }

    public void register(Object subscriber) {
        if (subscriber == null || EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // The class has no @Subscribe method: there is nothing to deliver to it.
        }
    }

    public void unRegister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void postEventMesage(String action) {
        postEventMesage(action, null);
    }

    public void postEventMesage(String action, Object data) {
        EventBus.getDefault().post(new EventMessage(action, data));
    }
}
