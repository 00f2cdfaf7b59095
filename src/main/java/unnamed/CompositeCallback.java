package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.login.BiometricLoginFragment;
import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;

/**
 * One pair of objects serves many callback interfaces. Each method casts first and second to its
 * own roles, so a mismatched pair throws ClassCastException.
 */
public final class CompositeCallback implements Dismisser, SuccessContinuation, OnCompleteListener, ComponentCreator, NavigationView.OnNavigationItemSelectedListener, Callbacks.Callback, CommonBaseActivity.BiometricListener, EventDatabase.Query, SyncGuard.Section {

    public final Object first, second;

    public CompositeCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * This constructor swaps the arguments: the resolver goes to first and the string to second,
     * as create expects.
     */
    public CompositeCallback(String first, ContextStrings.ContextResolver second) {
        this.second = first;
        this.first = second;
    }

    @Override
    public Object execute() {
        return ((EventUploader) this.first).store.getNextCallTime((DeliveryContext) this.second);
    }

    /**
     * Loads up to the batch limit for the context's priority, then tops up from the other
     * priorities in enum order.
     */
    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventDatabase store = (EventDatabase) this.first;
        StoreSettings settings = store.config;
        int batchLimit = settings.getBatchLimit();
        DeliveryContext deliveryContext = (DeliveryContext) this.second;
        ArrayList events = store.loadEvents(database, deliveryContext, batchLimit);
        for (EventPriority priority : EventPriority.values()) {
            if (priority == deliveryContext.priority) {
                continue;
            }

            batchLimit = settings.getBatchLimit();
            // Example: with a limit of 100 and 70 events loaded, the next query asks for 30.
            int remaining = batchLimit - events.size();
            if(remaining <= 0) break;
            events.addAll(store.loadEvents(database, deliveryContext.withPriority(priority), remaining));
        }

        HashMap metadataById = new HashMap();
        // Builds a selection such as "event_id IN (3,5,9)" from each record's getTimestamp value.
        StringBuilder selection = new StringBuilder("event_id IN (");
        int index = 0;
        while (index < events.size()) {
           selection.append(((ReservationRecord) events.get(index)).getTimestamp());
            if(index < events.size() - 1) {
                selection.append(',');
            }

            ++index;
        }

        selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set metadata = (Set) metadataById.get(eventId);
                if(metadata == null) {
                    metadata = new HashSet();
                    metadataById.put(eventId, metadata);
                }

                metadata.add(new EventDatabase.Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closed in finally, so a failing read does not leak the cursor.
            cursor.close();
        }

        final ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            ReservationRecord record = (ReservationRecord)iterator.next();
            // Records without metadata stay in the list unchanged.
            if(!metadataById.containsKey(record.getTimestamp())){
                continue;
            }

            EventRecord.Builder builder = record.getStation().toBuilder();
            for (EventDatabase.Metadata entry : (Set<EventDatabase.Metadata>)metadataById.get(record.getTimestamp())) {
                builder.addMetadata(entry.name, entry.value);
            }

            long timestamp = record.getTimestamp();
            RecordStatus status = record.getStatus();
            EventRecord builtEvent = builder.build();
            EventEnvelope envelope = new EventEnvelope(timestamp, status, builtEvent);
            // Replaced in place, so the loaded order is kept.
            iterator.set(envelope);
        }

        return events;
    }

    @Override
    public Object create(DependencyContainer container) {
        Context context = container.get(Context.class);
        final String s = ((ContextStrings.ContextResolver) first).resolve(context);
        return new NamedValue((String) second, s);
    }

    /**
     * Throws if model is uninitialised or the stored token is null.
     */
    @Override
    public void onSuccess() {
        BiometricLoginFragment fragment = (BiometricLoginFragment) this.first;

        if(fragment.model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }

        LoginController controller = fragment.model;
        CommonBaseActivity activity = fragment.getBaseActivity();
        String token = fragment.getPrefs().getToken();
        Intrinsics.checkNotNull(token);
        String password = (String) second;
        controller.login(activity, token, null, password, null, true);
    }

    /**
     * Both callbacks get the same value, first before second; an exception in first skips second.
     */
    @Override
    public void onResult(LazyValue value) {
        ((Callbacks.Callback)this.first).onResult(value);
        ((Callbacks.Callback)this.second).onResult(value);
    }

    @Override
    public void dismiss(String text, boolean checked) {
        RegistBioAuthDeviceFragment fragment = (RegistBioAuthDeviceFragment) this.first;
        RegistBioAuthDeviceFragment.Request request = (RegistBioAuthDeviceFragment.Request)this.second;
        fragment.handleResult(request, text, checked);
    }

    @Override
    public void onComplete(Task t) {
        EnhancedIntentService.b((EnhancedIntentService)this.first, (Intent)this.second, t);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.b((NavController) this.first, (NavigationView) this.second, item);
    }

    @Override
    public Task then(Object obj) {
        ConfigCache cache = (ConfigCache) this.first;
        TokenRecord tokenRecord = (TokenRecord) this.second;
        final Void ignored = (Void) obj;

        // The cache field is set under the cache lock. The returned task is a separate completed
        // task with the same record.
        synchronized (cache) {
            cache.cacheTask = Tasks.forResult(tokenRecord);
        }
        return Tasks.forResult(tokenRecord);
    }
}
