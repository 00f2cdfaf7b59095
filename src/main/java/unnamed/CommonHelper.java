package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.test.core.app.ActivityScenario;
import androidx.test.internal.platform.ServiceLoaderWrapper;

import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * A single class serves many interfaces. kind picks the behaviour in methods that switch on it,
 * and methods that don't switch ignore it.
 */
public final class CommonHelper implements ReportTransformer, ServiceLoaderWrapper.Factory, ReportJsonTransform.JsonObjectParser,
        ComponentCreator, VersionComponent.ContextResolver,
        SuccessContinuation, OnCompleteListener {

    public final int kind;

    public CommonHelper(int i) {
        kind = i;
    }

    // Accepts only the codes 1 to 4; anything else throws a NullPointerException.
    public static int normalizeCode(int code) {
        if (code == 1 || code == 2 || code == 3) {
            return code;
        }
        if (code == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Multiplies before dividing, and integer division truncates toward zero: (7, 3, 2, 1) gives
     * 21 / 2 = 10, plus 1 = 11. A div of zero throws ArithmeticException, and scale * mult can
     * overflow int.
     */
    public static int scaleAndOffset(int scale, int mult, int div, int add) {
        int scaled = (scale * mult) / div;
        return scaled + add;
    }

    public static EventFlow wrapDeferred(Object deferred, String tag, int priority) {
        ResponseState rs = new ResponseState(deferred, tag, priority);
        return CoroutineUtils.wrap(rs);
    }

    /**
     * The suffix goes first: (5, "id") returns "id5".
     */
    public static String concatIntString(int id, String suffix) {
        StringBuilder sb = new StringBuilder(suffix);
        sb.append(id);
        return sb.toString();
    }

    /**
     * Order is value, id, suffix: (3, "a", "b") returns "a3b".
     */
    public static String concatIntStrings(int id, String value, String suffix) {
        StringBuilder sb = new StringBuilder(value);
        sb.append(id).append(suffix);
        return sb.toString();
    }

    /**
     * Stores the keyRes string in bundle under bundleKey, and returns the valueRes string without
     * storing it.
     */
    public static String putStringResource(Context context, int keyRes, Bundle bundle, String bundleKey, int valueRes) {
        String first = context.getString(keyRes);
        bundle.putString(bundleKey, first);
        String second = context.getString(valueRes);
        return second;
    }

    public static String concat2(String text, String suffix) {
        return text + suffix;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * id is written before value: a builder holding "x" with ("y", 2) returns "x2y".
     */
    public static String appendIntAndString(StringBuilder sb, String value, int id) {
        sb.append(id);
        sb.append(value);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Both guards pass through NullSafety.checkNotNull before anything is built. The result holds
     * only actual.
     */
    public static StringBuilder appendAfterChecks(CharSequence guardA, String msgA, CharSequence guardB, String msgB, CharSequence actual) {
        NullSafety.checkNotNull(guardA, msgA);
        NullSafety.checkNotNull(guardB, msgB);
        return new StringBuilder().append(actual);
    }

    public static StringBuilder newBuilder(String label) {
        StringBuilder sb = new StringBuilder();
        sb.append(label);
        return sb;
    }

    /**
     * Appends prefix, id, label, rate, then mid last, whatever its place in the parameter list.
     */
    public static StringBuilder buildLabel(String prefix, int id, String label, String mid, int rate) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(id);
        sb.append(label);
        sb.append(rate);
        return sb.append(mid);
    }

    public static StringBuilder newBuilderWith(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        return sb.append(b);
    }

    public static StringBuilder buildFiveStrings(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.append(e);
    }

    public static HashMap singletonMap(Class type, TypeHandler value) {
        HashMap map = new HashMap();
        map.put(type, value);
        return map;
    }

    /**
     * The sum wraps on int overflow before it reaches tg.
     */
    public static void invokeSum(int x, int id, IntAction tg) {
        int sum = x + id;
        tg.invoke(sum);
    }

    public static void logError(zzfr logger, String message) {
        logger.zzay().zzk().zza(message);
    }

    /**
     * kind 12 reads an object with "filename" and "contents", and every other kind reads a
     * binary-image object. Unknown keys are skipped, so extra fields are tolerated.
     */
    @Override
    public Object parse(JsonReader body) throws IOException {
        switch (this.kind) {
            case 12:
                String name = null;
                byte[] binary = null;

                body.beginObject();
                while (body.hasNext()) {
                    String field = body.nextName();
                    switch (field) {
                        case "contents":
                            String contentsJson = body.nextString();
                            // Flag 2 is Base64.NO_WRAP. Malformed input throws
                            // IllegalArgumentException.
                            binary = Base64.decode(contentsJson, 2);
                            if (binary == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        case "filename":
                            name = body.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null filename");
                            }
                            break;
                        default:
                            body.skipValue();
                            break;
                    }
                }
                body.endObject();

                // Every absent required key is collected so one exception lists them all, e.g.
                // "Missing required properties: filename contents".
                String missing = "";
                if (name == null) {
                    missing += " filename";
                }
                if (binary == null) {
                    missing += " contents";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                return new FileInfo(name, binary);
            default:
                body.beginObject();
                Long addr = null;
                Long len = null;
                String sym = null;
                // uuid is optional. When it is absent, BinaryImageInfo receives null.
                String uuidEncoded = null;
                while (body.hasNext()) {
                    String key = body.nextName();
                    switch (key) {
                        case "baseAddress":
                            addr = body.nextLong();
                            break;
                        case "size":
                            len = body.nextLong();
                            break;
                        case "name":
                            sym = body.nextString();
                            if (sym == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "uuid":
                            byte[] raw = Base64.decode(body.nextString(), 2);
                            uuidEncoded = new String(raw, FileEntry.CHARSET);
                            break;
                        default:
                            body.skipValue();
                            break;
                    }
                }
                body.endObject();

                // baseAddress, size and name are required, and uuid is not.
                String absent = "";
                if (addr == null) {
                    absent += " baseAddress";
                }
                if (len == null) {
                    absent += " size";
                }
                if (sym == null) {
                    absent = concat2(absent, " name");
                }
                if (!absent.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + absent);
                }
                // Past the check above, addr and len are non-null, so unboxing them cannot throw.
                return new BinaryImageInfo(addr.longValue(), sym, uuidEncoded, len.longValue());
        }
    }

    /**
     * Serializes the FileEntry to JSON with the shared report encoder and returns a UTF-8 byte
     * array.
     */
    @Override
    public Object apply(Object value) {
        FileEntry obj = (FileEntry) value;
        ReportEncoder encoder = ReportJsonTransform.encoder;
        StringWriter writer = new StringWriter();
        try {
            EncoderConfig config = (EncoderConfig) encoder.builder;
            JsonObjectWriter jsonWriter = new JsonObjectWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            jsonWriter.write(obj);
            jsonWriter.finish();
            jsonWriter.output.flush();
        } catch (IOException unused) {
            // writing to a StringWriter does not fail; whatever was written is returned
        }
        return writer.toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Object createComponent(ComponentLookup e) {
        switch (this.kind) {
            case 2:
                return AbtRegistrar.a(e);
            default:
                return FirebasePerfRegistrar.a(e);
        }
    }

    /**
     * kind 17 returns the minimum SDK version as text. Other kinds return the installer package
     * name passed through FirebaseCommonRegistrar.a. Both return "" when the information is
     * missing.
     */
    @Override
    public String resolve(Context context) {
        switch (this.kind) {
            case 17:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
            default:
                String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installer != null ? FirebaseCommonRegistrar.a(installer) : "";
        }
    }

    @Override
    public Object create() {
        return ActivityScenario.a();
    }

    @Override
    public void onComplete(Task it) {
        // nothing to do once the task completes
    }

    /**
     * Ignores the result and returns an already completed task holding null.
     */
    @Override
    public Task then(Object result) {
        Task task = Tasks.forResult(null);
        return task;
    }
}
