/*
 * An immutable request carrying a purchase token and an app id, with the platform field fixed to
 * ANDROID for every instance.
 */
package com.elvalia.payboxlib.api.inapp.repository;

import org.jetbrains.annotations.NotNull;

public final class PurchaseVerifyRequest {
    @NotNull
    public final String purchaseToken;
    @NotNull
    public final String platform = "ANDROID";
    @NotNull
    public final String appId;

    public PurchaseVerifyRequest(@NotNull String purchase, @NotNull String appID) {
        this.purchaseToken = purchase;
        this.appId = appID;
    }
}
