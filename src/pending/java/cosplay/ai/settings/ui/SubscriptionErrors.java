/*
 * Reports an attempt to subscribe the same consumer instance twice by wrapping a message that
 * names the class in a ProtocolViolationException and passing it to ErrorHandler.onError.
 */
package cosplay.ai.settings.ui;

import androidx.constraintlayout.motion.widget.q_2;

import io.reactivex.exceptions.ProtocolViolationException;

import plugins.ErrorHandler;

public final class SubscriptionErrors {
    public static void reportDoubleSubscription(Class<?> cls) {
        String name;
        // The assignment inside the argument list lets the same class name be passed to q_2.a in
        // two positions.
        ErrorHandler.onError(new ProtocolViolationException(q_2.a("It is not allowed to subscribe with a(n) ", name = cls.getName(), " multiple times. Please create a fresh instance of ", name, " and subscribe that to the target source instead.")));
    }
}
