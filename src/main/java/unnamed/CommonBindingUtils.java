/*
 * Static helpers for screens and data-binding layouts: geocoding an address, reading a
 * Serializable intent extra, checking runtime permissions, wrapping click listeners, scrolling a
 * list to an item with an offset and underlining text. Where platform behaviour differs, each
 * method branches on Build.VERSION.SDK_INT or on the view's type. None of them keeps state between
 * calls.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Geocoder;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

public final class CommonBindingUtils {
    /**
     * Returns the geocoder's matches for the address. On API 33 and later the request goes through
     * CompatUtil with a listener that is handed the result holder, the latch and the error holder,
     * and the method reads those holders after waiting.
     */
    public static final List geocodeAddress(Geocoder geocoder, String address) throws IOException, InterruptedException {
        Ref.ObjectRef result = new Ref.ObjectRef();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+ geocoding is asynchronous; wait up to a minute for the listener
            CountDownLatch latch = new CountDownLatch(1);
            Ref.ObjectRef error = new Ref.ObjectRef();
            CompatUtil.geocodeLocationName(geocoder, address, new GeocodeResultListener(result, latch, error));
            // A timeout is treated like a service failure: the message is set, so the next check
            // throws IOException instead of returning whatever the result holder contains.
            if (!latch.await(60000L, TimeUnit.MILLISECONDS)) {
                error.element = "Service not Available";
            }
            if (error.element != null) throw new IOException((String) error.element);
        } else {
            // Below API 33 the blocking call is used directly, capped at one result.
            result.element = geocoder.getFromLocationName(address, 1);
        }
        return (List) result.element;
    }

    /**
     * On API 33 and later the typed overload is used, and checkNotNull throws NullPointerException
     * when the extra is missing; on older versions a missing extra comes back as null.
     */
    public static final Serializable getIntentSerializable(CommonBaseActivity activity, String name, Class type) {
        Serializable serializableExtra;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serializableExtra = activity.getIntent().getSerializableExtra(name, type);
            Intrinsics.checkNotNull(serializableExtra);
        } else {
            serializableExtra = activity.getIntent().getSerializableExtra(name);
        }
        return serializableExtra;
    }

    public static final boolean hasPermission(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Permissions that did not exist on older platforms count as granted there. For example,
        // ACCESS_BACKGROUND_LOCATION below API 29 (Q) and POST_NOTIFICATIONS below API 33 return
        // true without asking the system.
        boolean equals = permission.equals("android.permission.ACCESS_BACKGROUND_LOCATION");
        boolean granted = true;
        if (!equals || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (permission.equals("android.permission.POST_NOTIFICATIONS") && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                return true;
            // Only a result equal to PERMISSION_GRANTED (0) yields true.
            return ContextCompat.checkSelfPermission(context, permission) != 0 ? false : granted;
        }
        return true;
    }

    @BindingAdapter("onSingleClick")
    public static final void setOnSingleClickListener(View.OnClickListener listener, View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        view.setOnClickListener(new DebouncedClickListener(listener));
    }

    public static final void scrollToPositionWithOffset(RecyclerView view, Pair<Integer, Integer> positionAndOffset) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        LinearLayoutManager manager;
        // Only LinearLayoutManager and its subclasses support scrolling with an offset; any other
        // manager, or none at all, makes the call a no-op.
        if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        } else {
            manager = null;
        }
        if (manager == null) return;
        // first is the adapter position and second is the offset in pixels from the start edge, so
        // Pair(5, 20) places item 5 twenty pixels in.
        manager.scrollToPositionWithOffset(((Number) positionAndOffset.first).intValue(), ((Number) positionAndOffset.second).intValue());
    }

    @BindingAdapter("underLine")
    public static final void setUnderLine(TextView textView, boolean underline) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // When underline is false, the text view's paint flags are left untouched.
        if (underline) textView.setPaintFlags(8);
    }
}
