/*
 * Base for classes that send Volley requests, giving each subclass a shared RequestQueue, a tag
 * name it must supply, and tag-based cancelling.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

public abstract class BaseRequestHolder {
   public RequestQueue requestQueue;
   public Context context;

   public BaseRequestHolder(Context context) {
      // Keeping only the application context means the holder does not keep an Activity alive, and
      // VolleyProvider supplies the queue for that context.
      this.context = context.getApplicationContext();
      this.requestQueue = VolleyProvider.getRequestQueue(this.context);
   }

   public void release() {
      if (this.requestQueue != null) {
         this.requestQueue = null;
      }

      this.context = null;
   }

   public String getRequestTag() {
      return this.getTagName();
   }

   public abstract String getTagName();

   /**
    * Once release has cleared the queue, this call does nothing.
    */
   public void cancelRequest(Object tag) {
      if (this.requestQueue != null) {
         this.requestQueue.cancelAll(tag);
      }
   }
}
