// Stand-in for Google Play's billing service (absent here); the class comment below says what it does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for Google Play's billing service, which is absent here: the BillingClient payboxlib
 * gets. It connects at once and answers a product query with every product asked for, priced from
 * its id (a trailing price like "_999" is 9.99, else by period) with a 3-day free trial for
 * weekly subscriptions whose id does not say "not_trial" (the yearly plan has none). Every launched
 * purchase is answered USER_CANCELED: nothing is paid here. Only test code may put another {@link #checkout}.
 */
public class StandInBillingClient extends BillingClient {

    /** Play's answer to a launched purchase: the paid purchase, or null for none. */
    public interface Checkout {
        Purchase pay(BillingFlowParams params) throws JSONException;
    }

    public static Checkout checkout = params -> null;

    /**
     * Purchases this device's Play account holds, with the product types Play sold them as (one bought
     * before this process, whose product Play has not priced here, is a subscription if it renews).
     */
    public static final List<Purchase> owned = new ArrayList<>();
    private static final Map<String, String> productTypes = new HashMap<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    /**
     * The context goes unused, unlike the library's client, which reaches the Play Store service
     * through it.
     */
    public StandInBillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // The setup listener hears OK before startConnection returns, whereas the library's client
        // answers only after binding to the Play Store service, or with an error if it cannot
        // bind.
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public int getConnectionState() {
        return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature except product details, subscriptions included, reports
        // FEATURE_NOT_SUPPORTED here, whatever the installed Play Store would answer.
        return result(FeatureType.PRODUCT_DETAILS.equals(feature)
                ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        try {
            // The params carry their products only through billing's own accessors (zza: products;
            // Product.zza: id, zzb: type), as Play reads them.
            for (Object asked : params.zza()) {
                QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) asked;
                // Every id asked for comes back with details, whereas Play leaves unknown products
                // out of the list.
                details.add(new ProductDetails(product(product.zza(), product.zzb()).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), details);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String id : params.getSkusList()) {
                JSONObject product = product(id, params.getSkuType());
                JSONObject sku = new JSONObject().put("productId", id).put("type", params.getSkuType())
                        .put("title", id).put("description", "");
                JSONArray phases = product.has("subscriptionOfferDetails")
                        ? product.getJSONArray("subscriptionOfferDetails").getJSONObject(0).getJSONArray("pricingPhases")
                        : new JSONArray().put(product.getJSONObject("oneTimePurchaseOfferDetails"));
                JSONObject price = phases.getJSONObject(phases.length() - 1);
                sku.put("price", price.getString("formattedPrice"))
                        .put("price_amount_micros", price.getLong("priceAmountMicros"))
                        .put("price_currency_code", price.getString("priceCurrencyCode"))
                        .put("subscriptionPeriod", price.optString("billingPeriod"));
                if (phases.length() > 1) sku.put("freeTrialPeriod", phases.getJSONObject(0).getString("billingPeriod"));
                details.add(new SkuDetails(sku.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase;
        try {
            // No purchase screen is shown. The listener hears the outcome before this method
            // returns, whereas with the library the result comes later, after the user has acted
            // on Play's screen.
            purchase = checkout.pay(params);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (purchase == null) {
            listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        } else {
            owned.add(purchase);
            List<Purchase> bought = new ArrayList<>();
            bought.add(purchase);
            listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
        }
        return result(BillingResponseCode.OK);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // zza: the product type asked for.
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), ownedOf(params.zza()));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> history = new ArrayList<>();
        try {
            for (Purchase purchase : ownedOf(params.zza())) {
                history.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), history);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Only purchases held in the static owned list can be acknowledged here. Play would check
        // the account's real purchases.
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        try {
            for (int i = 0; i < owned.size(); i++) {
                Purchase purchase = owned.get(i);
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    String json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true).toString();
                    owned.set(i, new Purchase(json, purchase.getSignature()));
                    code = BillingResponseCode.OK;
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        responseListener.onAcknowledgePurchaseResponse(result(code));
    }

    private List<Purchase> ownedOf(String type) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            String sold = productTypes.get(purchase.getProducts().get(0));
            if (sold == null) sold = purchase.isAutoRenewing() ? ProductType.SUBS : ProductType.INAPP;
            if (type.equals(sold)) list.add(purchase);
        }
        return list;
    }

    /** The product as Play describes it, from its id and type. */
    private static JSONObject product(String id, String type) throws JSONException {
        productTypes.put(id, type);
        JSONObject json = new JSONObject().put("productId", id).put("type", type)
                .put("title", id).put("name", id).put("description", "");
        if (!ProductType.SUBS.equals(type)) {
            return json.put("oneTimePurchaseOfferDetails", phase(null, priceMicros(id, 2_990_000L)));
        }
        // The app's ids come in either case ("weekly_sub", "WEEKLY_SUB"): the words are read as such.
        String words = id.toLowerCase(Locale.ROOT);
        String period = words.contains("year") ? "P1Y" : words.contains("month") ? "P1M" : "P1W";
        long micros = priceMicros(id, period.equals("P1Y") ? 29_990_000L : period.equals("P1M") ? 9_990_000L : 4_990_000L);
        JSONArray phases = new JSONArray();
        if (words.contains("week") && !words.contains("not_trial")) phases.put(phase("P3D", 0).put("recurrenceMode", 2));
        phases.put(phase(period, micros).put("recurrenceMode", 1));
        return json.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject()
                .put("basePlanId", id).put("offerIdToken", "offer-" + id).put("pricingPhases", phases)));
    }

    private static JSONObject phase(String period, long micros) throws JSONException {
        JSONObject phase = new JSONObject().put("priceAmountMicros", micros).put("priceCurrencyCode", "USD")
                .put("formattedPrice", String.format(Locale.US, "$%.2f", micros / 1e6));
        return period == null ? phase : phase.put("billingPeriod", period);
    }

    private static long priceMicros(String id, long byDefault) {
        Matcher price = Pattern.compile("_(\\d{3,4})$").matcher(id);
        return price.find() ? Long.parseLong(price.group(1)) * 10_000L : byDefault;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    // Not called by the app.

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) {
        // These methods throw UnsupportedOperationException, where the library's client would
        // reach Play and answer through the listener.
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener l) {
        throw new UnsupportedOperationException();
    }
}
