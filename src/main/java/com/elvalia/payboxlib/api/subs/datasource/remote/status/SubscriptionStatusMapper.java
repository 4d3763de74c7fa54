/*
 * Converts a subscription status response into a SubsStatusResult, where a missing body or data
 * block becomes a Failure and anything else becomes a Success built from the data fields.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status;

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionStatusResponse;

public final class SubscriptionStatusMapper {
  public static final SubsStatusResult map(SubscriptionStatusResponse from) {
    if (from == null) {
      return new SubsStatusResult.Failure(
          new IllegalStateException("Empty Body.")
      );
    }
    // Checked only after the body is known to be non-null. The values below are passed by
    // position, so their order must follow the Success constructor's parameters.
    if (from.getData() == null) {
      return new SubsStatusResult.Failure(
          new IllegalStateException("Empty Data.")
      );
    }

    return new SubsStatusResult.Success(
        from.getData().getUser_id(),
        from.getData().getInvoice_token(),
        from.getData().getTransaction_id(),
        from.getData().getProduct_id(),
        from.getData().getMain_status_code(),
        from.getData().getStatus(),
        from.getData().getSub_status(),
        from.getData().getStart_date(),
        from.getData().getEnd_date()
    );
  }
}
