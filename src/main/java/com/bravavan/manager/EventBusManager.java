/*
 * Hands out greenrobot's process-wide default EventBus, looking it up on each call rather than
 * caching it, so a replaced default bus is returned afterwards.
 */
package com.bravavan.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus.
 */
public final class EventBusManager {

    private static final EventBusManager INSTANCE = new EventBusManager();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public EventBus getGlobalEventBus() {
        return EventBus.getDefault();
    }
}
