package app.api.callbacks;

import clients.ApiClientFactory;
import org.jetbrains.annotations.NotNull;
import transport.ApiClient;

public final class SharedClient {
   public static final SharedClient INSTANCE = null;
   @NotNull
   public final static ApiClient client;

   private SharedClient() {

   }

   static {
      // Created once when the class loads; every user shares this single client.
      client = ApiClientFactory.create();
   }
}
