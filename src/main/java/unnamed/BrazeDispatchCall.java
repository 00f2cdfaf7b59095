package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.braze.Braze;
import com.braze.enums.Channel;
import com.braze.enums.DataStoreKey;
import com.braze.events.InAppMessageEvent;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.models.IPropertiesObject;
import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.DataStoreProvider;
import com.braze.support.BrazeImageUtils;
import com.braze.support.WebContentUtils;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.ui.support.ViewUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.SpecialNotesMessageDto;

import org.json.JSONObject;

/**
 * Deferred call selected by caseId. firstArg and secondArg are cast to whatever that case expects,
 * so a mismatched pair throws ClassCastException only when invoke runs, not at construction.
 */
public final class BrazeDispatchCall implements ValueProducer {
    public final int caseId;
    public final Object firstArg;
    public final Object secondArg;

    public BrazeDispatchCall(int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Same as the other constructor with a different parameter order. Here secondArg is always a
     * String.
     */
    public BrazeDispatchCall(Object firstArg, String secondArg, int caseId) {
        this.caseId = caseId;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override
    public final Object invoke() {
        // Cases 13 and 14 do their work inline; every other case forwards both arguments to a
        // single library call.
        switch (this.caseId) {
            case 0:
                Boolean bool = (Boolean) this.firstArg;
                String str = (String) this.secondArg;
                // Some calls take secondArg first, for example cases 0, 6, 12, 18 and 20, so
                // argument order cannot be assumed from the field names.
                return BannersDataStoreProvider$Companion.b(str, bool);
            case 1:
                return Braze.Q2((Braze) this.firstArg, (InAppMessageEvent) this.secondArg);
            case 2:
                return Braze.Y((Braze) this.firstArg, (Context) this.secondArg);
            case 3:
                return BrazeActionParser.b((BrazeActionParser.ActionType) this.firstArg, (StepData) this.secondArg);
            case 4:
                return BrazeActionParser.j((Channel) this.firstArg, (Uri) this.secondArg);
            case 5:
                return BrazeImageUtils.t((URL) this.firstArg, (BitmapFactory.Options) this.secondArg);
            case 6:
                Exception exc = (Exception) this.firstArg;
                return BrazeImageUtils.j((String) this.secondArg, exc);
            case 7:
                Uri uri = (Uri) this.firstArg;
                BitmapFactory.Options options = (BitmapFactory.Options) this.secondArg;
                return BrazeImageUtils.b(uri, options);
            case 8:
                Object obj = this.firstArg;
                return DataStoreProvider.c((DataStoreKey) obj, (String) this.secondArg);
            case 9:
                return DataStoreProvider.d((DataStoreKey) this.firstArg, (Long) this.secondArg);
            case 10:
                DataStoreProvider.Companion companion = null;
                String str2 = (String) this.secondArg;
                DataStoreScope scope = (DataStoreScope) this.firstArg;
                return companion.b(str2, scope);
            case 11:
                return DefaultBrazeImageLoader.d((Map.Entry) this.firstArg, (Uri) this.secondArg);
            case 12:
                return IPropertiesObject.b((String) this.secondArg, (IPropertiesObject) this.firstArg);
            case 13:
                // Builds the map of alternative element names to element indices
                ElementDescriptor descriptor = (ElementDescriptor) this.firstArg;
                JsonCodec jsonCodec = (JsonCodec) this.secondArg;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Names are lower-cased only when the codec decodes enums case-insensitively and
                // the descriptor is an enum.
                boolean z = jsonCodec.config.decodeEnumsCaseInsensitive && Intrinsics.areEqual(descriptor.getKind(), ValueBase.EnumKind.INSTANCE);
                JsonNamesUtil.checkNamingStrategy(jsonCodec, descriptor);
                int elementsCount = descriptor.getElementCount();
                for (int i = 0; i < elementsCount; i++) {
                    Iterable annotations = (Iterable) descriptor.getElementAnnotations(i);
                    ArrayList destination = new ArrayList();
                    for (Object next : annotations) {
                        if (next instanceof NameList) {
                            destination.add(next);
                        }
                    }
                    // An element contributes alternative names only when it has exactly one
                    // NameList annotation. With none or several, it contributes nothing.
                    NameList value = destination.size() == 1 ? (NameList) destination.get(0) : null;
                    if (value != null) {
                        String[] names = value.names();
                        // A null names array adds nothing for that element.
                        if (names != null) {
                            for (String key : names) {
                                if (z) {
                                    Locale locale = Locale.ROOT;
                                    // Locale.ROOT keeps the result independent of the device
                                    // locale. Under a Turkish locale, "TITLE" would otherwise
                                    // become "tıtle" with a dotless i.
                                    key = key.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
                                }
                                JsonNamesUtil.putDeserializationName(linkedHashMap, descriptor, key, i);
                            }
                        }
                    }
                    String lowerCase = null;
                    if (z) {
                        // In case-insensitive mode, the element's own name is also added in lower
                        // case, so "Red" is matched as "red". Otherwise only annotated names are
                        // added.
                        lowerCase = descriptor.getElementName(i).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    }
                    if (lowerCase != null) {
                        JsonNamesUtil.putDeserializationName(linkedHashMap, descriptor, lowerCase, i);
                    }
                }
                // An empty result is returned as the shared EmptyMapValue instead of the new empty
                // map.
                return linkedHashMap.isEmpty() ? EmptyMapValue.INSTANCE : linkedHashMap;
            case 14:
                SpecialNotesMessageDto specialNotesMessageDto = (SpecialNotesMessageDto) this.secondArg;
                String title = specialNotesMessageDto.getTitle();
                Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                String message = specialNotesMessageDto.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                ReserveConfirmBaseFragment reserveConfirmBaseFragment = (ReserveConfirmBaseFragment) this.firstArg;
                // Title and message come from the DTO and must be non-null or the checks above
                // throw. Button labels come from the fragment's string resources.
                reserveConfirmBaseFragment.getDialogManager().showTwoButtonDialog(title, message, reserveConfirmBaseFragment.getString(2131755702), new ReserveConfirmDialogListener(reserveConfirmBaseFragment, 4), reserveConfirmBaseFragment.getString(2131755163), new ReserveDialogClickListener(reserveConfirmBaseFragment, 5));
                // This case exists only for its side effect and always returns UnitValue.
                return UnitValue.INSTANCE;
            case 15:
                View view = (View) this.firstArg;
                ViewGroup viewGroup = (ViewGroup) this.secondArg;
                return ViewUtils.f(view, viewGroup);
            case 16:
                return WebContentUtils.j((File) this.firstArg, (String) this.secondArg);
            case 17:
                return com.braze.triggers.managers.a.a((com.braze.triggers.actions.a) this.firstArg, (String) this.secondArg);
            case 18:
                return com.braze.models.outgoing.event.a.b((String) this.secondArg, (String[]) this.firstArg);
            case 19:
                return com.braze.triggers.managers.a.a((TriggerAction) this.firstArg, (String) this.secondArg);
            case 20:
                return com.braze.models.outgoing.event.a.b((String) this.secondArg, (com.braze.enums.g) this.firstArg);
            case 21:
                // secondArg must be a HashSet here; any other Set fails the cast.
                return com.braze.events.b.a((Class) this.firstArg, (Set) (HashSet) this.secondArg);
            case 22:
                Uri triggerUri = (Uri) this.firstArg;
                return com.braze.triggers.managers.b.a(triggerUri, (String) this.secondArg);
            case 23:
                return com.braze.requests.d.a((com.braze.requests.d) this.firstArg, (JSONObject) this.secondArg);
            case 24:
                return com.braze.requests.d.b((com.braze.requests.d) this.firstArg, (ArrayList) this.secondArg);
            case 25:
                Class cls = (Class) this.firstArg;
                return com.braze.events.d.b(cls, this.secondArg);
            case 26:
                return com.braze.events.d.a((Class) this.firstArg, (com.braze.events.d) this.secondArg);
            case 27:
                return com.braze.storage.e.a((Context) this.firstArg, (com.braze.storage.e) this.secondArg);
            case 28:
                return com.braze.triggers.managers.f.a((com.braze.triggers.events.b) this.firstArg, (TriggerAction) this.secondArg);
            // Any caseId outside 0 to 28 falls through to this call, so an unknown id is not
            // rejected.
            default:
                return com.braze.storage.f1.a((com.braze.storage.f1) this.firstArg, (Set) this.secondArg);
        }
    }
}
