package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.JsonReader;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;
import androidx.test.internal.platform.ServiceLoaderWrapper;

import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.util.Timer;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * A single class serves several interfaces; switching_field picks the branch in readJson,
 * buildComponent and resolve.
 */
public final class DispatchingAdapter implements ServiceLoaderWrapper.Factory, Dismisser, JsonTransform.ObjectParser, Converter, Continuation, ComponentFactory.ContextResolver, ComponentCreator {
    public static final int[] ORDINALS = {1, 2, 3, 4, 5, 6};
    public final int switching_field;

    public DispatchingAdapter(int i) {
        this.switching_field = i;
    }

    /**
     * Shifts relative to origin, then scales and offsets: value 5, origin 2, scale 3 and offset 1
     * give 10.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Output order is prefix, first, separator, second, so (3, "a", "-", 4) gives "a3-4".
     */
    public static String concatIntPair(int first, String prefix, String separator, int second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatObject(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Writes into the caller's builder, which keeps the text; value must be non-null because of
     * getClass.
     */
    public static String appendClassAndType(Object value, StringBuilder builder, String separator, Type type) {
        builder.append(value.getClass());
        builder.append(separator);
        builder.append(type);
        return builder.toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The caller's builder keeps the appended char; the result is passed to Intrinsics.e with
     * message before it is returned.
     */
    public static String appendCharChecked(StringBuilder builder, char c, String message) {
        builder.append(c);
        String result = builder.toString();
        Intrinsics.e(result, message);
        return result;
    }

    /**
     * Both arguments are checked before building; only initial goes into the new builder, not
     * sequence.
     */
    public static StringBuilder builderAfterArgumentCheck(CharSequence sequence, String sequenceName, BuilderArgument argument, String argumentName, CharSequence initial) {
        Intrinsics.f(sequence, sequenceName);
        Intrinsics.f(argument, argumentName);
        return new StringBuilder().append(initial);
    }

    public static StringBuilder builderAfterOptionCheck(CharSequence sequence, String sequenceName, BuilderOption option, String optionName, CharSequence initial) {
        Intrinsics.f(sequence, sequenceName);
        Intrinsics.f(option, optionName);
        return new StringBuilder().append(initial);
    }

    public static StringBuilder builderOf3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Copies first, so later changes to map do not show through the returned read-only view.
     */
    public static Map copyUnmodifiable(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static void logMessage(zzfr measurement, String message) {
        measurement.zzay().zzd().zza(message);
    }

    /**
     * The timestamp goes on builder but toSubmit is what gets submitted; the two may be different
     * objects.
     */
    public static void recordTimeAndSubmit(Timer timer, MetricBuilder builder, MetricBuilder toSubmit) {
        builder.setTimestamp(timer.a());
        MetricLogger.submit(toSubmit);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String buildString3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    // Ordinals start at 1; zero is rejected.
    public static int ordinalIndex(int ordinal) {
        // throw null raises NullPointerException for zero; any other value passes through, so 3
        // gives 2 and -1 gives -2.
        if (ordinal == 0) {
            throw null;
        }
        return ordinal - 1;
    }

    /**
     * count must be 0 to 6, the length of ORDINALS, or arraycopy throws; 3 gives {1, 2, 3}.
     */
    public static int[] ordinals(int count) {
        int[] result = new int[count];
        System.arraycopy(ORDINALS, 0, result, 0, count);
        return result;
    }

    /**
     * Dismissing does nothing here.
     */
    @Override
    public void dismiss() {
    }

    @Override
    public Object readJson(JsonReader reader) throws IOException {
        // Only mode 14 parses a thread record; every other mode parses a generic element.
        switch (this.switching_field) {
            default:
                return JsonTransform.parseElement(reader);
            case 14:
                reader.beginObject();
                String next = null;
                Integer num = null;
                RecordList frames = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "frames":
                            // Each frame goes through a new adapter in mode 15, which takes the
                            // default branch.
                            frames = JsonTransform.parseArray(reader, new DispatchingAdapter(15));
                            break;
                        case "importance":
                            num = reader.nextInt();
                            break;
                        case "name":
                            next = reader.nextString();
                            if (next == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        default:
                            // Unknown keys are skipped, so extra fields in the input do not stop
                            // parsing.
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Every missing field is collected so one exception names them all, e.g. "Missing
                // required properties: name frames".
                String str = "";
                if (next == null) {
                    str = str + " name";
                }
                if (num == null) {
                    str = str + " importance";
                }
                if (frames == null) {
                    str = CommonHelper.concat2(str, " frames");
                }
                if (!str.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(str));
                }
                // num is non-null here, so unboxing it cannot throw.
                return new ThreadRecord(next, (int)num, frames);
        }
    }

    @Override
    public Object apply(Object message) {
        // The array is sized exactly to getSerializedSize; a nonzero l0 after writing raises
        // IllegalStateException.
        ProtoMessage request = (ProtoMessage)message;
        try {
            byte[] bytes = new byte[request.getSerializedSize()];
            Logger logger = CodedOutputStream.b;
            CodedOutputStream.a output = new CodedOutputStream.a(bytes, bytes.length);
            request.writeTo(output);
            if(output.l0() != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return bytes;
        }
        catch(IOException e) {
            // IOException is wrapped unchecked because apply declares no checked exceptions.
            throw new RuntimeException(request.errorMessage("byte array"), e);
        }
    }

    @Override
    public Object buildComponent(DependencyContainer componentContainer) {
        // Mode 17 builds a HeartBeatController, 18 a UserAgentBuilder, 23 goes to the
        // installations registrar, and any other mode to the messaging registrar.
        switch(this.switching_field) {
            case 17: {
                Context context = componentContainer.get(Context.class);
                String id = componentContainer.get(SourceProvider.class).getKey();
                Set set = componentContainer.getAll(HeartBeatListener.class);
                LazyValue provider = componentContainer.getProvider(UserAgentSource.class);
                return new HeartBeatController(context, id, set, provider);
            }
            case 18: {
                Set componentList = componentContainer.getAll(VersionEntry.class);
                // Re-reading under the class lock stops two threads from each creating their own
                // VersionRegistry.
                VersionRegistry naiveInstantThrottler = VersionRegistry.instance;
                if(naiveInstantThrottler == null) {
                    synchronized(VersionRegistry.class) {
                        naiveInstantThrottler = VersionRegistry.instance;
                        if(naiveInstantThrottler == null) {
                            naiveInstantThrottler = new VersionRegistry();
                            VersionRegistry.instance = naiveInstantThrottler;
                        }
                    }
                }
                return new UserAgentBuilder(componentList, naiveInstantThrottler);
            }
            case 23: {
                return FirebaseInstallationsRegistrar.a(componentContainer);
            }
            default: {
                return FirebaseMessagingRegistrar.a(componentContainer);
            }
        }
    }

    @Override
    public Object create() {
        // create ignores switching_field.
        return ActivityScenario.b();
    }

    @Override
    public String resolve(Context context) {
        // Mode 21 returns the target SDK as text, or "" when there is no ApplicationInfo.
        switch(this.switching_field) {
            case 21: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo == null ? "" : String.valueOf(applicationInfo.targetSdkVersion);
            }
            default: {
                PackageManager manager = context.getPackageManager();
                // The first matching feature wins, so a device reporting both tv and watch gives
                // "tv"; no match gives "".
                if(manager.hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if(context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if(context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                return context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
            }
        }
    }

    @Override
    public Object then(Task task) {
        // The task is ignored; the result is always 403, boxed as an Integer.
        return 403;
    }
}
