/*
 * Mutable holder for a ClientPurchaseRequest, whose result stays null until assigned.
 */
package com.elvalia.payboxlib.client.purchase.launcher;

public final class LaunchHolder {

  public ClientPurchaseRequest result;
}
