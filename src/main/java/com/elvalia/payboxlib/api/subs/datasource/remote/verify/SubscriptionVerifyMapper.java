/*
 * Converts a verify response into a SubscriptionVerifyResult. A null body or null data yields a
 * Failure carrying an IllegalStateException, and anything else yields a Success holding nine data
 * fields.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify;

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyResponse;

public final class SubscriptionVerifyMapper {
  public static final SubscriptionVerifyResult map(SubscriptionVerifyResponse from) {
    if (from == null) {
      return new SubscriptionVerifyResult.Failure(new IllegalStateException("Empty Body."));
    }
    if (from.getData() == null) {
      return new SubscriptionVerifyResult.Failure(new IllegalStateException("Empty Data."));
    }
    // These arguments are positional and start with the invoice token, while the status mapper
    // starts with the user id. Keep them in the Success constructor's order.
    return new SubscriptionVerifyResult.Success(
        from.getData().getInvoice_token(),
        from.getData().getTransaction_id(),
        from.getData().getUser_id(),
        from.getData().getProduct_id(),
        from.getData().getMain_status_code(),
        from.getData().getStatus_name(),
        from.getData().getSub_status_name(),
        from.getData().getStart_date(),
        from.getData().getEnd_date()
    );
  }
}
