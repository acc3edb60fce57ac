/*
 * Holds one Retrofit instance, built once when the class loads, and uses it to send wishlist add
 * and remove requests for a festival id. Each request is enqueued asynchronously with a
 * SignalCallback, so the listener receives true on success and false on failure.
 */
package app.api.callbacks;

import app.net.callback.FestivalApi;
import client.ApiClientFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import retrofit2.Retrofit;

public final class SharedClient {
   public static final SharedClient INSTANCE = null;
   @NotNull
   public final static Retrofit client;

   private SharedClient() {

   }

   static {
      // Runs once on first use of the class, so both wishlist methods share this client.
      client = ApiClientFactory.get();
   }

   /** Adds the festival to the user's wishlist; the listener gets whether it worked. */
   public static void addWishlist(String festivalId, @NotNull Function1<? super Boolean, Unit> listener) {
      client.create(FestivalApi.class).addWishlistContent(festivalId).enqueue(new SignalCallback(listener));
   }

   public static void removeWishlist(String festivalId, @NotNull Function1<? super Boolean, Unit> listener) {
      // Mirrors addWishlist with the remove endpoint and the same boolean reporting.
      client.create(FestivalApi.class).removeWishlistContent(festivalId).enqueue(new SignalCallback(listener));
   }
}
