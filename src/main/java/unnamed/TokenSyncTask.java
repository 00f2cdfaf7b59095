/*
 * Holds three untyped objects whose meaning depends on which callback runs, and each method casts
 * them to the types it needs. As a success continuation it hands a new token to a
 * FirebaseMessaging helper. As a task continuation it passes a fetched record to the fetched cache
 * unless its fetch time equals that of the active record. As an error callback it waits briefly
 * for a background thread and then completes a task source; it also turns event cursor rows into
 * stored events and forwards an in-app page-finished event.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.IInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TokenSyncTask implements IWebViewClientStateListener, SuccessContinuation, Continuation, ApiListener, EventStore.Listener {

   public final Object first;
   public final Object second;
   public final Object third;

   @Override
   public Task then(Object result) {
      // The third object is the stored token record, and result is the token string produced by
      // the preceding task.
      com.google.firebase.messaging.a.a_2 storedToken = (com.google.firebase.messaging.a.a_2) this.third;
      String token = (String) result;
      return FirebaseMessaging.f((FirebaseMessaging) this.first, (String) this.second, storedToken, token);
   }

   @Override
   public Object then(Task task) {
      CacheRegistry registry = (CacheRegistry) this.first;
      Task fetchedTask = (Task) this.second;
      Task result;
      // A failed fetch or a null record resolves to FALSE without touching the cache.
      if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
         TokenRecord fetched = (TokenRecord) fetchedTask.getResult();
         Task activeTask = (Task) this.third;
         // If the active task failed, or its record is null, the fetched record is treated as new
         // and goes on to the cache.
         if (activeTask.isSuccessful()) {
            TokenRecord active = (TokenRecord) activeTask.getResult();
            // Equal fetch times mean the fetched record is the active one, so the cache step is
            // skipped and the result is FALSE.
            if (active != null && fetched.fetchTime.equals(active.fetchTime)) {
               return Tasks.forResult(Boolean.FALSE);
            }
         }

         ConfigCacheClient cache = registry.fetchedCache;
         TokenFetchTask2 fetchTask = new TokenFetchTask2(cache, fetched);
         ExecutorService executor = cache.executorService;
         // Both cache steps run on the cache's own executor; the final mapping runs on the
         // registry's executor.
         Task putTask = Tasks.call(executor, fetchTask).onSuccessTask(executor, new CompositeCallback(cache, fetched));
         HelpSettingsResultCallback callback = new HelpSettingsResultCallback(registry, 8);
         result = putTask.continueWith(registry.executor, callback);
      } else {
         result = Tasks.forResult(Boolean.FALSE);
      }

      return result;
   }

   public TokenSyncTask(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public void onComplete(Exception error) {
      SyncManager manager = (SyncManager) this.first;
      TaskCompletionSource source = (TaskCompletionSource) this.second;
      if (error == null) {
         CountDownLatch latch = new CountDownLatch(1);
         new Thread(new SwitchRunnable(12, manager, latch)).start();
         TimeUnit unit = TimeUnit.SECONDS;
         ExecutorService executor = SharedExecutors.background;
         boolean interrupted = false;

         try {
            long remaining = unit.toNanos(2L);
            long deadline = System.nanoTime() + remaining;
            // waits up to two seconds; interrupts are remembered and restored afterwards
            while (true) {
               try {
                  latch.await(remaining, TimeUnit.NANOSECONDS);
                  break;
               } catch (InterruptedException ignored) {
                  interrupted = true;
                  // Recomputed from the fixed deadline so that interrupts don't stretch the total
                  // wait; once it reaches zero or below, the next await returns at once.
                  remaining = deadline - System.nanoTime();
               }
            }
         } finally {
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }

         // Reached when the latch opens or two seconds pass, whichever comes first, since the
         // await result is not checked. trySetResult does not throw if the source is already
         // completed.
         source.trySetResult((SyncResult) this.third);
      } else {
         // A non-null error fails the task at once, with no wait.
         source.trySetException(error);
      }
   }

   @Override
   public Object apply(Object result) {
      Cursor cursor = (Cursor) result;
      EventStore store = (EventStore) this.first;
      // Columns read below: 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding name, 5
      // inline bytes, 6 optional code, 7 inline flag.
      while (cursor.moveToNext()) {
         long id = cursor.getLong(0);
         boolean inline = cursor.getInt(7) != 0;
         EventData.Builder builder = new EventData.Builder();
         builder.metadata = new HashMap<>();
         String transportName = cursor.getString(1);
         if (transportName == null) {
            // A null name aborts the whole scan; events added before it stay in the list.
            throw new NullPointerException("Null transportName");
         }
         builder.transportName = transportName;
         builder.eventMillis = cursor.getLong(2);
         builder.uptimeMillis = cursor.getLong(3);
         if (inline) {
            String encodingName = cursor.getString(4);
            // A null encoding name falls back to the store's default encoding.
            PayloadEncoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
            byte[] payload = cursor.getBlob(5);
            builder.payload = new EncodedPayload(encoding, payload);
         } else {
            String encodingName = cursor.getString(4);
            PayloadEncoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
            // Events that are not inline keep their bytes in event_payloads as one row per chunk,
            // ordered by sequence_num.
            Cursor payloadCursor = store.getDatabase()
                  .query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)},
                  null, null, "sequence_num");
            byte[] payload;
            try {
               // payload is stored in chunks; join them in sequence order
               ArrayList chunks = new ArrayList<>();
               int totalLength = 0;
               while (payloadCursor.moveToNext()) {
                  byte[] chunk = payloadCursor.getBlob(0);
                  chunks.add(chunk);
                  totalLength += chunk.length;
               }
               // Example: chunks of 3 and 2 bytes give a 5-byte array, with the second chunk
               // copied at offset 3.
               payload = new byte[totalLength];
               int offset = 0;
               for (int index = 0; index < chunks.size(); index++) {
                  byte[] chunk = (byte[]) chunks.get(index);
                  System.arraycopy(chunk, 0, payload, offset, chunk.length);
                  offset += chunk.length;
               }
            } finally {
               // Closed even if reading a chunk throws.
               payloadCursor.close();
            }
            builder.payload = new EncodedPayload(encoding, payload);
         }
         // When the column is NULL, the code stays unset on the builder.
         if (!cursor.isNull(6)) {
            builder.code = cursor.getInt(6);
         }
         EventData event = builder.build();
         TransportContext context = (TransportContext) this.third;
         StoredEvent stored = new StoredEvent(id, context, event);
         ((ArrayList) this.second).add(stored);
      }
      // Results go into the list held in the second field, not into the return value.
      return null;
   }

   @Override
   public void onPageFinished() {
      BrazeInAppMessageManager manager = (BrazeInAppMessageManager) this.second;
      Activity activity = (Activity) this.third;
      // Passes the view wrapper, the manager and the activity unchanged to the manager's static
      // helper.
      BrazeInAppMessageManager.x((IInAppMessageViewWrapper) this.first, manager, activity);
   }
}
