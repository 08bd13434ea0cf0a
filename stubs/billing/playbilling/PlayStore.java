/*
 * Stand-in for the Google Play in-app billing service, which can't be had here. It is always
 * reachable and answers every purchase as unpaid (no purchase) unless a test's own call to
 * acceptPurchases told it to accept; an accepted purchase gets an order id of its own, purchase
 * data holding the product id and developer payload, and a signature: the data's SHA-256 digest.
 */
package playbilling;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import org.json.JSONObject;

public class PlayStore {

    public static class Purchase {
        public final String orderId;
        public final String data;
        public final String signature;

        Purchase(String orderId, String data, String signature) {
            this.orderId = orderId;
            this.data = data;
            this.signature = signature;
        }
    }

    private boolean accepting = false;
    private int orders = 0;

    public boolean connect() {
        return true;
    }

    /** Only a test calls this. */
    public void acceptPurchases(boolean accept) {
        accepting = accept;
    }

    /** Returns the purchase, or null while purchases are unpaid. */
    public Purchase buy(String productId, String developerPayload) {
        if (!accepting) return null;
        String orderId = "order-" + (++orders);
        String data = "{\"orderId\":" + JSONObject.quote(orderId) + ",\"productId\":" + JSONObject.quote(productId)
            + ",\"developerPayload\":" + JSONObject.quote(developerPayload) + "}";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            return new Purchase(orderId, data, Base64.getEncoder().encodeToString(digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
