package com.elvalia.payboxlib.client.purchase.launcher;

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionABTest;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;
import org.reactivestreams.Subscriber;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicLong;

public final class LauncherUtils {
  /**
   * Returns null unless both the test id and the group id are non-empty, so a test is never built
   * half filled.
   */
  public static final SubscriptionABTest toSubscriptionABTest(ClientPurchaseRequestMetadata clientPurchaseRequestMetadata) {
    CharSequence testId = clientPurchaseRequestMetadata != null ? clientPurchaseRequestMetadata.getTestID() : null;
    if (testId == null || testId.length() == 0) {
      return null;
    }
    CharSequence testGroupId = clientPurchaseRequestMetadata != null ? clientPurchaseRequestMetadata.getTestGroupID() : null;
    if (testGroupId == null || testGroupId.length() == 0) {
      return null;
    }
    return new SubscriptionABTest(clientPurchaseRequestMetadata != null ? clientPurchaseRequestMetadata.getTestID() : null, clientPurchaseRequestMetadata != null ? clientPurchaseRequestMetadata.getTestGroupID() : null);
  }

  // Linear interpolation between start and stop by the given fraction.
  public static final float lerp(float start, float stop, float fraction) {
    // For example, start 0, stop 10 and fraction 0.25 give 2.5; a fraction outside 0 to 1
    // extrapolates.
    return fraction * stop + (1 - fraction) * start;
  }

  /**
   * Emits queued items to the subscriber as far as the requested amount allows and completes it
   * once the queue is empty. Returns false when the requested amount has been used up.
   */
  public static boolean drainQueue(long requested, Subscriber subscriber, ArrayDeque queue, AtomicLong state, BooleanSupplier isCancelled) {
    // The top bit is carried over as a flag; only the lower bits are counted against requests.
    long emitted = requested & 0x8000000000000000L;
    while (true) {
      if (emitted != requested) {
        boolean cancelled;
        try {
          cancelled = isCancelled.getAsBoolean();
        } catch (Throwable e) {
          // A failing cancellation check is reported and then treated as cancelled, so draining
          // stops rather than propagating the error.
          Exceptions.throwIfFatal(e);
          cancelled = true;
        }
        if (cancelled) {
          return true;
        }
        Object item = queue.poll();
        // A null poll means the queue is empty, and the subscriber is completed.
        if (item == null) {
          subscriber.onComplete();
          return true;
        }
        subscriber.onNext(item);
        emitted += 1L;
        continue;
      }
      boolean cancelled;
      try {
        cancelled = isCancelled.getAsBoolean();
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        cancelled = true;
      }
      if (cancelled) {
        return true;
      }
      // Completion is still signalled when the queue runs dry exactly as the requested amount is
      // used up.
      if (queue.isEmpty()) {
        subscriber.onComplete();
        return true;
      }
      requested = state.get();
      if (requested == emitted) {
        // Subtracts only the emitted count, leaving the top-bit flag in the shared state
        // untouched.
        requested = state.addAndGet(-(emitted & 0x7fffffffffffffffL));
        if ((0x7fffffffffffffffL & requested) == 0L) {
          // No further demand, so the caller must call drain again once more is requested.
          return false;
        }
        emitted = requested & 0x8000000000000000L;
      }
    }
  }
}
