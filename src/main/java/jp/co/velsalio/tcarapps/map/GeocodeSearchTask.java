/*
 * A coroutine body that geocodes a free-text query and posts the outcome to the fragment's view
 * model. invoke builds a fresh copy through create, carrying over the context, query and fragment,
 * and runs invokeSuspend on it once; the body has no suspension point. An empty query gives
 * NOT_FOUND without calling the geocoder, a lookup with no addresses also gives NOT_FOUND, any
 * exception gives ERROR, and otherwise the first address is kept with SUCCESS. The result goes out
 * with postValue, so it can be sent from a background thread and observers receive it on the main
 * thread.
 */
package jp.co.velsalio.tcarapps.map;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CommonBindingUtils;

@DebugMetadata(c = "jp.co.velsalio.tcarapps.map.MapBaseFragment$doSearchTask$2", f = "MapBaseFragment.kt", l = {}, m = "invokeSuspend")
public final class GeocodeSearchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final Context context;
    public final MapBaseFragment fragment;

    public GeocodeSearchTask(Continuation<Object> completion, Context context, String query, MapBaseFragment fragment) {
        super(2, completion);
        this.query = query;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GeocodeSearchTask) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The scope argument is ignored; each new instance gets its own copy of the three fields,
        // so separate runs share no state.
        return (Continuation<Unit>) (Continuation) new GeocodeSearchTask((Continuation<Object>) completion, this.context, this.query, this.fragment);
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, before any lookup starts.
        ResultKt.throwOnFailure(invokeSuspend);
        MapViewModel.GeocodeResult geocodeResult = new MapViewModel.GeocodeResult();
        String str = this.query;
        if (str.length() == 0) {
            geocodeResult.status = MapViewModel.GeocodeResult.MapLoadResult.NOT_FOUND;
        } else {
            try {
                List<Address> geocodeAddress = CommonBindingUtils.geocodeAddress(new Geocoder(this.context, Locale.getDefault()), str);
                if (geocodeAddress == null || geocodeAddress.isEmpty()) {
                    geocodeResult.status = MapViewModel.GeocodeResult.MapLoadResult.NOT_FOUND;
                } else {
                    geocodeResult.status = MapViewModel.GeocodeResult.MapLoadResult.SUCCESS;
                    // Only the first match is used; any further addresses are dropped.
                    geocodeResult.address = geocodeAddress.get(0);
                }
            } catch (Exception unused) {
                geocodeResult.status = MapViewModel.GeocodeResult.MapLoadResult.ERROR;
            }
        }
        this.fragment.getViewModel().geocodeResult.postValue(geocodeResult);
        return Unit.INSTANCE;
    }
}
