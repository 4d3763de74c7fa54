package net.elvalia.analyticslib.eventbox;

import org.jetbrains.annotations.NotNull;

/**
 * A filter for events.
 * It has an 'accepts' method that takes an Event object and returns a Boolean.
 */
public interface EventFilter {
    /**
     * @param event The event to check against the filter.
     * @return Returns true if the event is accepted by the filter, false otherwise.
     */
    Boolean accepts(@NotNull EventRequest event);
}
