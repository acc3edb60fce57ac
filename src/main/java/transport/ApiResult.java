package transport;

/**
 * The body of a successful reply, as a Callback receives it and as the view models keep it.
 */
public class ApiResult<T> {
   public final T data;

   public ApiResult(T data) {
      this.data = data;
   }

   public T getBody() {
      return data;
   }
}
